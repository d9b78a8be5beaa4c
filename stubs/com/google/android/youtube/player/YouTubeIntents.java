// Stand-in for the YouTube Android Player API's com.google.android.youtube.player.YouTubeIntents (not served): the
// intent that shows a user's channel, for the YouTube app or a browser.
package com.google.android.youtube.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class YouTubeIntents {

	public static Intent createUserIntent(Context context, String userName) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/user/" + Uri.encode(userName)));
	}
}
