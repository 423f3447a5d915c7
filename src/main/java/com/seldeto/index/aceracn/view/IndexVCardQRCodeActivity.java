/*
 * Scans a QR code through the ZXing scan intent, takes a token from the scanned URL and asks the
 * server whether that card can be used, then opens either IndexVCardActivity to fill in a card or
 * IndexVCardPreviewActivity in type "2" to show a received one. onStart launches the scanner
 * unless a result is still awaited, onActivityResult checks the scanned text and starts
 * QrCodeTask, and fetchVCardData posts the token and leaves its outcome in status and
 * errorMessage. Back presses close the side menu first, otherwise AppUtils handles them.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Toast;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.AnalyticsTracker;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class IndexVCardQRCodeActivity extends Activity
{
    private static String TAG = "IndexVCardQRCodeActivity";
    IndexVCardQRCodeActivity activity;
    private String[] msgParts;
    private Handler handler = new Handler();
    private String scannedText = null;
    /**
     * True from launching the scanner until onActivityResult receives request code 0.
     */
    private boolean scanPending = false;
    /**
     * The scanned text must contain one of these two prefixes to be accepted.
     */
    private String localVcardUrl = "vcard.vendor.example/vcard.php?token=";
    private String serverVcardUrl = "http://203.0.113.10/app-server/data/vcard.php?token=";
    private String token = null;
    private String responseBody = null;
    private String useableStatus = null;
    private JSONArray dataArray = null;

    /**
     * fetchVCardData sets 1 for an empty or "unuseable" value, 4 for "closed", 2 when the body has
     * no "useable", and 3 with the exception text; "Y", "N" and any other value keep 0.
     */
    Integer status = 0; 		// 0 has no error, otherwise errorMessage is set
    String errorMessage = null;

    private void startScan()
    {
        Intent intent = new Intent("com.google.zxing.client.android.SCAN");
        intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
        scanPending = true;
        startActivityForResult(intent, 0);
    }

    /**
     * Posts the token as a UTF-8 form field to the data URL from resources and parses the JSON
     * reply on the calling thread. "Y" opens the card editor with Title, functionCode and token;
     * "N" opens the preview, copying the server's sender, content, theme and media fields into
     * extras. Any of those keys missing makes getString throw, which ends as status 3 with nothing
     * started.
     */
    final void fetchVCardData()
    {
        HttpPost post = new HttpPost(getResources().getString(R.string.PhpVCardData));
        List<NameValuePair> params = new ArrayList<NameValuePair>(1);

        params.add(new BasicNameValuePair("token", token));
        AnalyticsTracker.sendEvent("Vcard", "scan", token);
        try
        {
            post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            HttpResponse response = new DefaultHttpClient().execute(post);
            HttpEntity resEntity = response.getEntity();
            responseBody = EntityUtils.toString(resEntity);

            if (!responseBody.isEmpty() && responseBody.contains("useable"))
            {
                JSONObject jsonObject = new JSONObject(responseBody);
                responseBody = responseBody.substring(1, responseBody.length() - 1);
                msgParts = responseBody.split(",");

                Class targetActivity = null;
                Intent intent = new Intent();

                if (jsonObject.length() > 0)
                {
                    useableStatus = jsonObject.getString("useable");
                }
                else
                {
                    useableStatus = null;
                }

                status = 0;      // it's ok.
                if (useableStatus == null || useableStatus.isEmpty() || useableStatus.equals("unuseable"))
                {
                    status = 1;
                    errorMessage = getResources().getString(R.string.vcard_qrcode_invalid);
                }
                else if (useableStatus.equals("closed"))
                {
                    status = 4;
                    errorMessage = getResources().getString(R.string.vcard_qrcode_overtime);
                }
                else if (useableStatus.equals("Y"))
                {
                    targetActivity = IndexVCardActivity.class;
                    // The launching intent must carry extras, or getExtras() returns null and this
                    // fails into the catch.
                    intent.putExtra("Title", activity.getIntent().getExtras().getString("Title"));
                    intent.putExtra("functionCode", activity.getIntent().getExtras().getString("functionCode"));
                    intent.putExtra("token", token);
                }
                else if (useableStatus.equals("N"))
                {
                    targetActivity = IndexVCardPreviewActivity.class;
                    intent.putExtra("Title", activity.getIntent().getExtras().getString("Title"));
                    intent.putExtra("functionCode", activity.getIntent().getExtras().getString("functionCode"));
                    intent.putExtra("token", token);
                    intent.putExtra("type", "2");
                    intent.putExtra("sender_email", jsonObject.getString("sender_email"));
                    intent.putExtra("content", jsonObject.getString("content"));
                    intent.putExtra("theme_top", jsonObject.getString("theme_top"));
                    intent.putExtra("theme_top_md5", jsonObject.getString("theme_top_md5"));
                    intent.putExtra("theme_btm", jsonObject.getString("theme_btm"));
                    intent.putExtra("theme_btm_md5", jsonObject.getString("theme_btm_md5"));
                    intent.putExtra("theme_side", jsonObject.getString("theme_side"));
                    intent.putExtra("theme_side_md5", jsonObject.getString("theme_side_md5"));
                    intent.putExtra("video_url", jsonObject.getString("video_url"));
                    intent.putExtra("image_url", jsonObject.getString("image_url"));
                }
                if (targetActivity != null)
                {
                    intent.setClass(activity, targetActivity);
                    startActivity(intent);
                }
            }
            else
            {
                status = 2;
                errorMessage = getResources().getString(R.string.vcard_err_http_result);
                msgParts = null;
            }
        }
        catch (Exception e)
        {
            status = 3;
            errorMessage = e.toString();
        }
    }

    @Override
    protected void onActivityResult(int requstCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requstCode, resultCode, intent);
        if (requstCode == 0)
        {
            scanPending = false;
            if (resultCode == Activity.RESULT_OK)
            {
                // An empty result is ignored without a message; an unknown prefix shows the
                // invalid-code toast.
                String scanContent = intent.getStringExtra("SCAN_RESULT");
                if (!scanContent.equals(""))
                {
                    scannedText = scanContent.trim();
                    if ((!scannedText.contains(localVcardUrl))
                            && (!scannedText.contains(serverVcardUrl)))
                    {
                        Toast.makeText(activity, getResources().getString(R.string.vcard_qrcode_invalid), Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        // The token is the text between the first and second "=":
                        // "...?token=abc123" gives "abc123", and "...?token=abc&x=1" gives
                        // "abc&x".
                        String[] responds = scannedText.split("=");
                        token = responds[1];

                        QrCodeTask qrtask = new QrCodeTask(this);
                        qrtask.execute();
                    }
                }
            }
            else if (resultCode == Activity.RESULT_CANCELED)
            {
                // Cancelling the scanner leaves this screen the same way the back key does.
                onBackPressed();
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        if (AppUtils.isSideMenuOpen())
        {
            AppUtils.closeSideMenu();
            AppUtils.setSideMenuOpen(false);
        }
        else
        {
            AppUtils.handleBackPressed(this, getParent());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        activity = this;
        // setup Google Analytic Tracker.
        AnalyticsTracker.restoreTracker(activity);
    }

    /**
     * The back key is consumed and sent through onBackPressed, so the side-menu check applies to
     * it too.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
                this.onBackPressed();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Get an instance of the Google Analytics tracker and report
        // that the activity has started.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);

        // onStart runs again on returning from the scanner or from a launched card screen, so the
        // scan restarts each time unless a scan result is still awaited.
        if (!scanPending)
        {
            this.startScan();
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        // Stop the analytics tracking
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }
}
