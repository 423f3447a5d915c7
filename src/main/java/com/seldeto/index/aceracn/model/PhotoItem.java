package com.seldeto.index.aceracn.model;

import com.seldeto.index.aceracn.menu.ViewHolder;

/**
 * A photo pager page under the name the view package uses (its own ViewHolder is a row holder).
 * The pages go to PhotoPagerAdapter, which reads them as menu.ViewHolder.
 */
public class PhotoItem extends ViewHolder {
}
