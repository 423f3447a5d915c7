/*
 * Binds a list of ResultItem coupons into member_coupon_list_item rows and runs the dialogs and
 * background threads behind each row's action button. Each bind picks the button's click and touch
 * listeners from the coupon's type and owner, then its text, style and clickability from its
 * status, and starts a ThumbnailLoadThread when the record has no thumbnail yet. Dialogs are built
 * on the activity's parent with DialogTheme; their buttons pass the adapter, the dialog and the
 * coupon to listeners, which lead to the threads started by startWorker, startLoadTask,
 * loadPhotoAsync and showImageDialog.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ResultItem;

import java.util.ArrayList;

public class MemberCouponAdapter extends BaseAdapter {

    DisplayMetrics metrics;
    ArrayList<ResultItem> coupons;
    String account;
    String store;
    String checkResult;
    String useResult;
    /**
     * Minimum width and height in pixels of a row's thumbnail area.
     */
    int imageSize;
    IndexMemberCouponActivity activity;
    /**
     * Shared decode settings for thumbnails, set once in the constructor.
     */
    BitmapFactory.Options decodeOptions;
    /**
     * Handler() binds to the looper of the thread running the constructor and throws if that
     * thread has none, so the adapter must be built on a looper thread such as the UI thread.
     */
    Handler uiHandler;

    public MemberCouponAdapter(IndexMemberCouponActivity activity2, ArrayList couponList,
            DisplayMetrics displayMetrics, String extraText1, String extraText2) {
        uiHandler = new Handler();
        activity = activity2;
        coupons = couponList;
        account = extraText1;
        store = extraText2;
        metrics = displayMetrics;
        decodeOptions = new BitmapFactory.Options();
        decodeOptions.inDensity = metrics.densityDpi;
        // With inScaled false the decoded bitmap is not rescaled for screen density.
        decodeOptions.inScaled = false;
        decodeOptions.inSampleSize = 4;
        // Screens over 900dp tall decode at half size with a 110dp area, others at quarter size
        // with 85dp; at density 2.0 and 1920px (960dp) that is 220px, and at density 3.0 and
        // 2560px (about 853dp) it is 255px, the added 0.5 rounding to the nearest pixel.
        if (metrics.heightPixels / metrics.density > 900.0F) {
            decodeOptions.inSampleSize = 2;
            imageSize = (int) (110.0F * metrics.density + 0.5F);
        } else {
            decodeOptions.inSampleSize = 4;
            imageSize = (int) (85.0F * metrics.density + 0.5F);
        }
    }

    public int getCount() {
        return coupons.size();
    }

    public Object getItem(int index) {
        return coupons.get(index);
    }

    public long getItemId(int index) {
        return index;
    }

    public View getView(int index, View view, ViewGroup parent) {
        ItemViewHolder holder;
        int backgroundResID = 0;

        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.member_coupon_list_item, null);
            holder = new ItemViewHolder();
            holder.progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
            holder.titleText = (TextView) view.findViewById(R.id.member_coupon_title);
            holder.detailText = (TextView) view.findViewById(R.id.member_coupon_rest_of_quantity);
            holder.layout = (RelativeLayout) view.findViewById(R.id.image_layout);
            holder.image = (ImageView) view.findViewById(R.id.member_coupon_image);
            holder.statusText = (TextView) view.findViewById(R.id.member_coupon_content);
            holder.expiryText = (TextView) view.findViewById(R.id.member_coupon_date);
            holder.priceText = (TextView) view.findViewById(R.id.member_coupon_check_desc);
            holder.actionButton = (Button) view.findViewById(R.id.use_button);
            holder.rootView = view.findViewById(R.id.bottom_layout);
            view.setTag(holder);
        } else {
            holder = (ItemViewHolder) view.getTag();
            // A reused row drops the previous coupon's picture before the new one is bound.
            holder.image.setImageBitmap(null);
        }

        ResultItem currentRecord = (ResultItem) coupons.get(index);

        String title = currentRecord.getNote();
        if (title != null && !title.equals("")) {
            holder.titleText.setText(title);
            holder.titleText.setVisibility(View.VISIBLE);
        } else {
            holder.titleText.setVisibility(View.GONE);
        }

        // Three listener sets follow: a non-empty type gives the use flow with quantity text,
        // otherwise an empty owner gives CouponClickListener2, and any other owner gives
        // CouponClickListener.
        String quantity = currentRecord.getType();
        if (quantity != null && !quantity.equals("")) {
            StringBuilder detailBuilder = new StringBuilder();
            // The text reads prefix, remaining quantity from the member info, then the type, each
            // joined by a space, plus the unit when it is non-blank.
            detailBuilder.append(activity.getResources().getString(R.string.order_preview_dialog_item_prefix))
                    .append(" ").append(IndexMemberActivityStack.getInstance().getMemberInfo().getCouponRestOfQuantity())
                    .append(" ").append(quantity);
            String suffix = IndexMemberActivityStack.getInstance().getMemberInfo().getCouponUom();
            if (suffix != null && !suffix.trim().equals("")) {
                detailBuilder.append(" ").append(suffix);
            }
            holder.detailText.setText(detailBuilder.toString());
            holder.detailText.setVisibility(View.VISIBLE);

            holder.actionButton.setVisibility(View.VISIBLE);
            holder.actionButton.setOnClickListener(new CouponUseClickListener(this, currentRecord));
            holder.actionButton.setOnTouchListener(new MemberButtonTouchListener(this, holder));

        } else if (currentRecord.getOwner() == null || currentRecord.getOwner().equals("")) {
            holder.actionButton.setVisibility(View.VISIBLE);
            holder.actionButton.setOnClickListener(new CouponClickListener2(this, currentRecord));
            holder.actionButton.setOnTouchListener(new MemberButtonTouchListener3(this, holder));
            holder.detailText.setVisibility(View.GONE);
        } else {
            // This branch is only reached with a null or empty type, so the detail text is always
            // hidden here.
            if (quantity == null || quantity.equals("")) {
                holder.detailText.setVisibility(View.GONE);
            }
            holder.actionButton.setVisibility(View.VISIBLE);
            holder.actionButton.setOnClickListener(new CouponClickListener(this, currentRecord));
            holder.actionButton.setOnTouchListener(new MemberButtonTouchListener2(this, holder));
        }

        // set status
        String status = currentRecord.getStatus();
        // Only an empty, non-null status enables the button with the use text; null or any other
        // status disables it and removes the touch listener.
        if (status != null && status.equals("")) {
            holder.actionButton.setText(IndexMemberActivityStack.getInstance().getMemberInfo().getCouponUseButtonText());
            holder.actionButton.setVisibility(View.VISIBLE);
            holder.actionButton.setClickable(true);
            backgroundResID = R.drawable.stroke_roundcorner_member_button01;
            holder.actionButton.setTextColor(activity.getResources().getColor(R.color.button_text_gray));
        } else {
            // A null or "Y" tag shows the used text, anything else the not-started text.
            if (currentRecord.getTag() == null || currentRecord.getTag().equals("Y")) {
                holder.actionButton.setText(IndexMemberActivityStack.getInstance().getMemberInfo()
                        .getCouponUsedButtonText());
            } else {
                holder.actionButton.setText(R.string.member_coupon_not_start_button_text);
            }
            // setOnClickListener makes a view clickable, so this must come after the listeners set
            // above or the disabled button would still respond.
            holder.actionButton.setClickable(false);
            holder.actionButton.setOnTouchListener(null);
            backgroundResID = R.drawable.stroke_roundcorner_member_button03;
        }
        holder.actionButton.setBackgroundResource(backgroundResID);

        // set image holder's thumbnail
        Bitmap thumbnail = currentRecord.getThumbnail();
        if (thumbnail == null) {
            String path = currentRecord.getSubtitle();
            holder.progressBar.setVisibility(View.VISIBLE);
            // The image view is tagged with the row index as text, e.g. "5" for the sixth row.
            holder.image.setTag(index + "");
            if (currentRecord.getSubtitle().length() > 0) {
                holder.layout.setVisibility(View.VISIBLE);
                holder.layout.setMinimumWidth(imageSize);
                holder.layout.setMinimumHeight(imageSize);
                // A new thread is started for every bind without a cached thumbnail, and it is
                // given the path, the record and this row's holder.
                new ThumbnailLoadThread(this, path, currentRecord, holder).start();
            } else {
                holder.layout.setVisibility(View.GONE);
            }
        } else {
            holder.layout.setVisibility(View.VISIBLE);
            holder.layout.setMinimumWidth(imageSize);
            holder.layout.setMinimumHeight(imageSize);
            holder.image.setImageBitmap(thumbnail);
        }

        String desc = currentRecord.getSize();
        if (desc != null) {
            holder.statusText.setText(desc);
        }
        // Both ends are needed; the line reads the date prefix, getUrl(), " ~ ", then getPath().
        if (currentRecord.getUrl() != null && currentRecord.getPath() != null) {
            StringBuilder dateBuilder = new StringBuilder();
            dateBuilder.append(activity.getResources().getString(R.string.member_coupon_date))
                    .append(currentRecord.getUrl()).append(" ~ ").append(currentRecord.getPath());
            holder.expiryText.setText(dateBuilder.toString());
        }

        String checkdesc = currentRecord.getColor();
        if (checkdesc != null && !checkdesc.equals("")) {
            holder.priceText.setText(checkdesc);
            holder.priceText.setVisibility(View.VISIBLE);
        } else {
            holder.priceText.setVisibility(View.GONE);
        }

        // The bottom layout is shown only under the last row, e.g. index 4 of five coupons.
        if (index == coupons.size() - 1) {
            holder.rootView.setVisibility(View.VISIBLE);
        } else {
            holder.rootView.setVisibility(View.GONE);
        }
        // The image listener is replaced on each bind so it always refers to the coupon now shown.
        holder.image.setOnClickListener(new CouponDetailClickListener(this, currentRecord));

        return view;
    }

    /**
     * Runs a PasswordCheckTask for the coupon and the given string on a new plain thread.
     */
    final void loadPhotoAsync(ResultItem currentRecord, String imageUrl) {
        new Thread(new PasswordCheckTask(this, currentRecord, imageUrl)).start();
    }

    final void showTextDialog(String message) {
        View messageView = ((LayoutInflater) activity.getApplicationContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.text_dialog, null);
        // Dialogs are built on getParent(), so this activity is expected to run inside a parent
        // activity.
        ContextThemeWrapper dialogContext = new ContextThemeWrapper(activity.getParent(), R.style.DialogTheme);
        android.app.AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
        builder.setView(messageView);
        final AlertDialog dialog = builder.create();

        TextView messageText = (TextView) messageView.findViewById(R.id.text_title);
        messageText.setText(message);

        Button cancelButton = (Button) messageView.findViewById(R.id.button_cancel);
        // A message dialog needs only one button, so cancel is hidden and OK goes to
        // CancelDialogClickListener with the dialog.
        cancelButton.setVisibility(View.GONE);

        Button okButton = (Button) messageView.findViewById(R.id.button_sure);
        okButton.setOnClickListener(new CancelDialogClickListener(this, dialog));
        okButton.setOnTouchListener(new CancelButtonTouchListener4(this));
        dialog.show();
    }

    /**
     * Starts a CheckCouponThread for the coupon; the calling thread does not wait for it.
     */
    final void startWorker(ResultItem coupon) {
        new CheckCouponThread(this, coupon).start();
    } // end of startWorker

    final void showImageDialog(ResultItem currentRecord) {
        // Nothing is shown here: the builder, an empty image view and the decode options go to
        // BitmapDownloadThread.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity.getParent());
        ImageView imageView = new ImageView(activity);
        String imgSrc = currentRecord.getSubtitle();
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inDensity = metrics.densityDpi;
        opts.inScaled = false;
        // Screen height in dp, e.g. 1920px at density 2.0 gives 960, which is passed to the
        // thread.
        float minLength = metrics.heightPixels / metrics.density;
        new BitmapDownloadThread(this, imgSrc, opts, minLength, imageView, alertDialog).start();
    } // end of showImageDialog

    /**
     * Starts a UseCouponThread for the coupon on its own thread.
     */
    final void startLoadTask(ResultItem item) {
        new UseCouponThread(this, item).start();
    } // end of startLoadTask

    final void showPasswordDialog(final ResultItem item) {
        View dialogView = ((LayoutInflater) activity.getApplicationContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.member_coupon_password_check_dialog, null);
        ContextThemeWrapper dialogContext = new ContextThemeWrapper(activity.getParent(), R.style.DialogTheme);
        android.app.AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);

        // The field is handed to the confirm listener so the entry can be read when OK is tapped.
        final EditText couponPasswordEditText = (EditText) dialogView.findViewById(R.id.edit_coupon_password);

        builder.setView(dialogView);

        final AlertDialog dialog = builder.create();

        Button cancelButton = (Button) dialogView.findViewById(R.id.button_cancel);
        cancelButton.setOnClickListener(new CloseDialogClickListener(this, dialog));
        cancelButton.setOnTouchListener(new CancelButtonTouchListener2(this));

        Button okButton = (Button) dialogView.findViewById(R.id.button_send);
        okButton.setOnClickListener(new PasswordConfirmClickListener(this, dialog, item,
                couponPasswordEditText));
        okButton.setOnTouchListener(new CancelButtonTouchListener3(this));
        dialog.show();
    }

    /**
     * Asks the user to confirm using a coupon; cancel goes to DismissDialogClickListener and OK
     * passes the dialog and coupon to ConfirmDialogClickListener. CouponUseClickListener calls
     * this.
     */
    public void showUseDialog(final ResultItem coupon) {
        View messageView = ((LayoutInflater) activity.getApplicationContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.text_dialog, null);
        ContextThemeWrapper dialogContext = new ContextThemeWrapper(activity.getParent(), R.style.DialogTheme);
        android.app.AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
        builder.setView(messageView);
        final AlertDialog dialog = builder.create();
        TextView messageText = (TextView) messageView.findViewById(R.id.text_title);
        String message = activity.getResources().getString(R.string.member_coupon_use_text);
        messageText.setText(message);
        Button cancelButton = (Button) messageView.findViewById(R.id.button_cancel);
        cancelButton.setOnClickListener(new DismissDialogClickListener(this, dialog));
        Button okButton = (Button) messageView.findViewById(R.id.button_sure);
        okButton.setOnClickListener(new ConfirmDialogClickListener(this, dialog, coupon));
        okButton.setOnTouchListener(new CancelButtonTouchListener(this));
        dialog.show();
    }
}
