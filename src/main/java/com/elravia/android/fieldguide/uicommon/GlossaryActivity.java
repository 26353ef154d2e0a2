/*
 * Shows the app's bundled glossary HTML page from its assets in a WebView, after applying the
 * current theme.
 */
package com.elravia.android.fieldguide.uicommon;

import android.os.Bundle;
import android.webkit.WebView;

import com.elravia.android.coloradofieldguidedemo.R;

public class GlossaryActivity extends BaseActivity
{
	WebView glossaryWebView;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		DisplayHelper.applyTheme(this);
		setContentView(R.layout.any_html_webview);
		
		glossaryWebView = (WebView) findViewById(R.id.any_html);
		glossaryWebView.loadUrl("file:///android_asset/html/glossary.htm");
	}

}
