/*
 * Supplies a ViewPager with one zoomable PhotoView page per MachineBitmap in a shared list,
 * decoding each page's bitmap from its file path when the pager builds that page. The list is held
 * by reference, so its current size sets the page count. itemView is written both when a page is
 * built and when the pager marks a page primary, so getPrimaryItem returns whichever happened
 * last. tempPath likewise reflects only the most recent instantiateItem call.
 */
package com.lanbetro.tv.Carcam.ui.album.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.VLT.Carcam.R;
import com.lanbetro.tv.Carcam.common.utils.SomeUtils;
import com.lanbetro.tv.Carcam.framework.presenter.model.MachineBitmap;

import java.util.concurrent.CopyOnWriteArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class CustomPagerAdapter extends PagerAdapter {
    Context mContext;
    LayoutInflater mLayoutInflater;
    private View itemView;
    /**
     * The caller's list itself is kept, not a copy, so later changes to it show up here.
     */
    private CopyOnWriteArrayList<MachineBitmap> copylist;
    private String tempPath;
    private PhotoViewAttacher.OnViewTapListener oneTapViewListener;


    public CustomPagerAdapter(Context context, CopyOnWriteArrayList<MachineBitmap> mdata, PhotoViewAttacher.OnViewTapListener oneTapViewListener) {
        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.copylist = mdata;
        this.oneTapViewListener = oneTapViewListener;
    }

    public String getTempPath() {
        return tempPath;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        itemView = (View) object;

    }

    /**
     * Returns the view last set by setPrimaryItem or instantiateItem, whichever ran most recently,
     * or null before either.
     */
    public View getPrimaryItem() {
        return itemView;
    }

    @Override
    public int getCount() {
        return copylist.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its own root view, so matching is by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflated without attaching, so that the page can be added to the container explicitly
        // below and returned as its key.
        itemView = mLayoutInflater.inflate(R.layout.gallery_image_item, container, false);

        PhotoView imageView = itemView.findViewById(R.id.id_index_gallery_item_image);
        imageView.setOnViewTapListener(oneTapViewListener);
        // Stores the path of the item before position, clamped to item 0: building page 3 stores
        // item 2's path, and building page 0 stores item 0's path.
        tempPath = copylist.get(position > 0 ? (position - 1) : 0).getFilePath();
        imageView.setImageBitmap(SomeUtils.getLoacalBitmap(copylist.get(position).getFilePath()));
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the root view returned by instantiateItem, and the cast requires it to be
        // a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }
}
