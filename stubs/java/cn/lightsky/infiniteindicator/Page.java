// Stand-in for the cn.lightsky infiniteindicator library (not served by any registry), written for
// this project's callers (StoreActivity, GlideImageLoader, StorePresenter, ToolbarStoreBinding):
// one banner of the pager: its name and the image source handed to the ImageLoader.
package cn.lightsky.infiniteindicator;

public class Page {

    public String data;
    public Object res;

    public Page(String data, Object res) {
        this.data = data;
        this.res = res;
    }
}
