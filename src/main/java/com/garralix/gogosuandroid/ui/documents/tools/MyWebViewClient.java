package com.garralix.gogosuandroid.ui.documents.tools;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Once a page has loaded, hands taps on its images to the "imagelistener" interface and taps on
 * its links to the "urlListener" interface, each with every image or link of the page.
 */
public class MyWebViewClient extends WebViewClient {
    private static final String LISTENERS = "javascript:(function(){"
            + "var imgs=document.getElementsByTagName('img'),srcs=[];"
            + "for(var i=0;i<imgs.length;i++){srcs.push(imgs[i].src);(function(p){imgs[p].onclick=function(){"
            + "window.imagelistener.openImage(this.src,srcs,p);};})(i);}"
            + "var as=document.getElementsByTagName('a'),hrefs=[];"
            + "for(var j=0;j<as.length;j++){hrefs.push(as[j].href);(function(p){as[p].onclick=function(){"
            + "window.urlListener.openUrl(this.href,hrefs,p);return false;};})(j);}"
            + "})()";

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.loadUrl(LISTENERS);
    }
}
