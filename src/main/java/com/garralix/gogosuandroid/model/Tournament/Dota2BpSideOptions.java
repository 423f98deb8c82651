/*
 * Holds two named option groups, side and bp, each a name plus a list of named entries. The entry
 * classes DataBean and DataBeanX have the same shape but are separate types, so a list of one
 * cannot be passed where the other is expected without conversion.
 */
package com.garralix.gogosuandroid.model.Tournament;

import java.util.List;

public class Dota2BpSideOptions {
    private SideBean side;

    private BpBean bp;

    public SideBean getSide() {
        return side;
    }

    public BpBean getBp() {
        return bp;
    }

    public static class SideBean {
        private String name;

        private List<DataBean> data;

        public String getName() {
            return name;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }

    public static class BpBean {
        private String name;

        private List<DataBeanX> data;

        public String getName() {
            return name;
        }

        public List<DataBeanX> getData() {
            return data;
        }

        public static class DataBeanX {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
