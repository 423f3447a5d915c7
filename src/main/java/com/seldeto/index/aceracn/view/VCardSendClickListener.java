/*
 * Checks the vCard form and, when it passes, opens the preview screen with the form contents and
 * each field of the selected theme as intent extras.
 */
package com.seldeto.index.aceracn.view;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.seldeto.index.aceracn.R;

class VCardSendClickListener
	implements android.view.View.OnClickListener
{
	final IndexVCardActivity activity;

	VCardSendClickListener(IndexVCardActivity indexvcardactivity)
	{
		super();
		activity = indexvcardactivity;
	}

	public void onClick(View view)
	{
		// The while loop acts as a breakable block. Each failed check breaks out with isLoading
		// still false, and passing all checks sets it true, so the body runs at most once.
		activity.isLoading = false;
		while(!activity.isLoading)
		{
			String s = activity.emailEdit.getText().toString();
			// The email is optional. Only a non-empty value must match emailPattern, and the
			// trimmed value is kept in pendingPath.
			if(s != null && !s.isEmpty())
			{
				activity.pendingPath = activity.emailEdit.getText().toString().trim();
				if(!activity.pendingPath.matches(activity.emailPattern))
				{
					// A duration of 0 is Toast.LENGTH_SHORT.
					Toast.makeText(activity.activity, activity.getResources().getString(R.string.vcard_err_email), 0).show();
					break;
				}
			}
			s = activity.messageEdit.getText().toString();
			// The message is required. For example, an empty field shows the content error and no
			// screen opens.
			if(s == null || s.isEmpty())
			{
				Toast.makeText(activity.activity, activity.getResources().getString(R.string.vcard_err_content), 0).show();
				break;
			}
			activity.isLoading = true;
		}
		if(activity.isLoading)
		{
			Intent intent = new Intent(activity.activity, com.seldeto.index.aceracn.view.IndexVCardPreviewActivity.class);
			intent.putExtra("Title", activity.activity.getIntent().getExtras().getString("Title"));
			intent.putExtra("functionCode", activity.activity.getIntent().getExtras().getString("functionCode"));
			intent.putExtra("type", "1");
			intent.putExtra("token", activity.token);
			intent.putExtra("theme_id", activity.selectedTheme.getName());
			intent.putExtra("theme_seq", activity.selectedTheme.getDescription());
			intent.putExtra("theme_title", activity.selectedTheme.getAddress());
			intent.putExtra("theme_top", activity.selectedTheme.getPhone());
			intent.putExtra("theme_top_md5", activity.selectedTheme.getHours());
			intent.putExtra("theme_btm", activity.selectedTheme.getWebsite());
			intent.putExtra("theme_btm_md5", activity.selectedTheme.getEmail());
			intent.putExtra("theme_side", activity.selectedTheme.getCategory());
			intent.putExtra("theme_side_md5", activity.selectedTheme.getTag());
			// Passes the top image's current pixel height, which getHeight reports as 0 before
			// layout has run.
			intent.putExtra("imageHeight", activity.topImage.getHeight());
			intent.putExtra("sender_email", activity.emailEdit.getText().toString());
			intent.putExtra("content", activity.messageEdit.getText().toString());
			intent.putExtra("video_url", activity.filePath);
			intent.putExtra("image_url", activity.filePath);
			activity.startActivity(intent);
		}
	}
}
