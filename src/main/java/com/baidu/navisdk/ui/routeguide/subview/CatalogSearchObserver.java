/*
 * Receives search callbacks for the PoiCatalogView that owns it and applies the outcome to that
 * view. Only events with object id 3 are handled. Message 258 passes the result list to the owner
 * for drawing, closes the progress dialog and enables the shortcut button. Message 259 either
 * retries the search online or reports the failure. The observer writes directly into the owner's
 * package-private fields, so hasSearchResult, searchCount, shortcutButton, catalogId and
 * searchCircle are state shared by both classes.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import com.baidu.navisdk.comapi.base.BNSubject;
import com.baidu.navisdk.comapi.poisearch.BNPoiSearcher;
import com.baidu.navisdk.comapi.poisearch.BNPoiSearcherObserver;
import com.baidu.navisdk.comapi.poisearch.BNPoiSearcherObserver.SearchArg;
import com.baidu.navisdk.ui.routeguide.control.RouteGuideManager;
import com.baidu.navisdk.ui.util.TipTool;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.NetworkUtils;
import com.baidu.navisdk.util.jar.JarUtils;
import com.seldeto.index.aceracn.R;

class CatalogSearchObserver implements BNPoiSearcherObserver {
    /**
     * Set once in the constructor; every UI change and both retry parameters go through it.
     */
    final PoiCatalogView owner;

    CatalogSearchObserver(PoiCatalogView owner) {
        this.owner = owner;
    }

    @Override
    public void update(BNSubject subject, int objId, int msg, Object obj0) {
        LogUtil.e("RouteGuide", "event:" + msg);
        if (3 == objId) {
            switch (msg) {
                case 258:
                    LogUtil.e("RouteGuide",
                            "searchSpace. asynSpaceSearchByCatalog success, netmode = "
                                    + ((SearchArg)obj0).mNetMode);

                    String resultString = "";

                    if (((SearchArg) obj0).mPoiList.size() > 0) {
                        resultString = JarUtils.getResources().getString(
                                R.string.catalog_order_nears)
                                + ((SearchArg) obj0).mPoiList.size()
                                + JarUtils
                                .getResources()
                                .getString(
                                        R.string.catalog_order_results);
                    } else {
                        resultString = JarUtils.getResources().getString(
                                R.string.catalog_order_null);
                    }

                    // An empty list is passed on as well; the owner then clears its background
                    // cache and layer instead of drawing points.
                    owner.updateBkgLayer2(((SearchArg) obj0).mPoiList);

                    RouteGuideManager.getInstance().dismissProgressDialog();
                    owner.setShortcutIcon(R.drawable.shortcut_phone);
                    owner.hasSearchResult = true;
                    owner.shortcutButton.setClickable(true);
                    // Once searchCount is above zero, later searches in the owner centre on the
                    // screen middle instead of the current position.
                    owner.searchCount++;

                    break;
                case 259:

                    LogUtil.e("RouteGuide",
                            "searchSpace. asynSpaceSearchByCatalog failed, netmode = "
                                    + ((SearchArg) obj0).mNetMode);

                    // A failure in mode 0, which the owner logs as offline, falls back to an
                    // online search when the network is up. A failure in any other mode ends with
                    // the search-failed toast.
                    if(((SearchArg)obj0).mNetMode == 0) {
                        if (!NetworkUtils.isNetworkAvailable(owner.activity)) {
                            TipTool.onCreateToastDialog(
                                    owner.activity,
                                    JarUtils.getResources().getString(
                                            R.string.catalog_order_net_failed));
                            RouteGuideManager.getInstance().dismissProgressDialog();
                        } else {
                            LogUtil.e("RouteGuide", "searchSpace. asynSpaceSearchByCatalog try ONLINE");

                            // The retry reuses the owner's last catalogId and searchCircle with
                            // page size 20 and mode 1. When the call returns false the dialog is
                            // dismissed here; otherwise it stays up for the next callback.
                            Boolean onLineResult = BNPoiSearcher
                                    .getInstance()
                                    .asynSpaceSearchByCatalog(owner.catalogId, owner.searchCircle,
                                            20, 1);
                            if (!onLineResult) {
                                RouteGuideManager.getInstance().dismissProgressDialog();
                            }
                        }
                    }else {
                        LogUtil.e("RouteGuide", "searchSpace. asynSpaceSearchByCatalog failed when ONLINE");
                        TipTool.onCreateToastDialog(
                                owner.activity,
                                JarUtils.getResources().getString(
                                        R.string.catalog_order_searchfailed));
                        RouteGuideManager.getInstance().dismissProgressDialog();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
