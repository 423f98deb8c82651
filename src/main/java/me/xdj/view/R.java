package me.xdj.view;

public final class R {

    public static final class id {
        //msv
        public static final int content = 0x7f100095;
        public static final int empty = 0x7f100096;
        public static final int fail = 0x7f100097;
        public static final int loading = 0x7f100098;
    }

    public static final class string {
        //msv
        public static final int app_name = 0x7f0900c3;
    }

    public static final class attr {
        //msv
        public static final int msv_contentView = 0x7f0102fe;
        public static final int msv_emptyView = 0x7f0102fb;
        public static final int msv_failView = 0x7f0102fd;
        public static final int msv_loadingView = 0x7f0102fc;
        public static final int msv_viewState = 0x7f0102ff;
    }

    public static final class styleable {
        //msv
        public static final int[] msv_SimpleMultiStateView = { 0x7f0102fb, 0x7f0102fc, 0x7f0102fd, 0x7f0102fe, 0x7f0102ff };
        public static final int msv_SimpleMultiStateView_msv_contentView = 3;
        public static final int msv_SimpleMultiStateView_msv_emptyView = 0;
        public static final int msv_SimpleMultiStateView_msv_failView = 2;
        public static final int msv_SimpleMultiStateView_msv_loadingView = 1;
        public static final int msv_SimpleMultiStateView_msv_viewState = 4;
    }
}
