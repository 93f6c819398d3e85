/*
 * Click listener that hands its stored ActivityAbout to one static call on every click.
 */
package com.ixtenia.lotsdict;

import android.view.View;

class AboutClickListener
	implements View.OnClickListener
{

	final ActivityAbout about;

	AboutClickListener(ActivityAbout about)
	{
		this.about = about;
	}

	@Override
	public void onClick(View view)
	{
		com.b.a.a_2.b(about);
	}

}
