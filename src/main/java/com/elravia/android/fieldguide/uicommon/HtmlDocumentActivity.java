package com.elravia.android.fieldguide.uicommon;

import android.os.Bundle;
import android.webkit.WebView;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * Activity for this app's webview, which handles the guide and about screen.
 */
public class HtmlDocumentActivity extends BaseActivity {

	String documentUrl;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DisplayHelper.applyTheme(this);
		setContentView(R.layout.any_html_webview);

		WebView webView = (WebView)findViewById(R.id.any_html);
		
		Bundle extras = getIntent().getExtras();
		// If there are no extras or no DOCUMENT entry, documentUrl keeps its null default.
		if (extras != null) {
			if (extras.get("DOCUMENT") != null)
				documentUrl = extras.getString("DOCUMENT");
		}

		webView.loadUrl(documentUrl);
	}
}
