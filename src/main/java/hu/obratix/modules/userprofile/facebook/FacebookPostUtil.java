/*
 * Reads a Facebook page feed into FacebookPostItem objects and posts a link or a picture to the
 * user's own wall through a supplied Facebook client. getPageFeed first checks "me/likes/<page>"
 * and then maps each feed entry, with its likes and comments, while getJSONObjectsCreatedTimeLong
 * turns "created_time" strings into epoch milliseconds. The two posting methods share a pattern:
 * they send a POST and report success as a boolean instead of throwing. All methods are static and
 * keep no state.
 */
package hu.obratix.modules.userprofile.facebook;

import android.os.Bundle;

import com.facebook.android.Facebook;

import hu.obratix.android.exception.NoResultException;
import hu.obratix.android.util.CommonMethods;
import hu.obratix.facebook.vo.FacebookCommentVO;
import hu.obratix.facebook.vo.FacebookPerson;
import hu.obratix.facebook.vo.FacebookPostItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FacebookPostUtil {

	public static List<FacebookPostItem> getPageFeed(String feedName, Facebook<?> facebook) {
		Bundle params = new Bundle();
		String json = "";
		JSONObject data = null;
		List<FacebookPostItem> posts = new ArrayList<FacebookPostItem>();
		try {

			String jsonLikes = facebook.request("me/likes/"+feedName, params, "GET");
			System.out.println(jsonLikes);
			data = new JSONObject(jsonLikes);
			JSONArray jsonArray = data.getJSONArray("data");

			// the feed is only read when the user likes the page
			int countLikes = jsonArray.length();
			// An empty likes array means the user does not like the page, so an empty list is
			// returned without a second request.
			if(countLikes==0){
				return posts;
			}

			json = facebook.request(feedName + "/feed", params, "GET");
			System.out.println(json);
			data = new JSONObject(json);
			jsonArray = data.getJSONArray("data");

			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);

				FacebookPostItem post = new FacebookPostItem();

				// The id is the entry's position in this response (0, 1, 2...), not the Facebook
				// post id.
				post.setId((long) i);
				String description = jsonObject.optString("message");
				post.setDescription(description);
				post.setTitle(jsonObject.optString("story"));
				post.setImageUrl(jsonObject.optString("picture"));
				post.setLink(jsonObject.optString("link"));

				// getJSONObject throws when "from" is absent, so one post without an author fails
				// the whole call.
				JSONObject fromObj = jsonObject.getJSONObject("from");
				post.setAuthor(fromObj.optString("name"));

				// The title ends up holding the message, replacing the "story" value set above.
				post.setTitle(jsonObject.optString("message"));
				post.setDate(getJSONObjectsCreatedTimeLong(jsonObject));

				JSONArray likesArray = null;
				// A missing "likes" or "data" key throws here and is swallowed, leaving likesArray
				// null so the post keeps no likes list.
				try{
					JSONObject likesObj = jsonObject.getJSONObject("likes");
					likesArray = likesObj.getJSONArray("data");
				}catch (Exception e){
					// post has no likes
				}

				if(likesArray!=null && likesArray.length()>0){
					List<FacebookPerson> likes = new ArrayList<FacebookPerson>();
					for(int jj=0; jj<likesArray.length(); jj++){
						JSONObject likeObject = likesArray.getJSONObject(jj);

						FacebookPerson fp = new FacebookPerson();
						// Unlike the optional fields above, "id" and "name" are required; a like
						// without them aborts the whole feed.
						fp.setId(likeObject.getLong("id"));
						fp.setName(likeObject.getString("name"));

						likes.add(fp);
					}

					post.setLikes(likes);
				}

				JSONArray commentsArray = null;
				try{
					JSONObject commentsObj = jsonObject.getJSONObject("comments");
					commentsArray = commentsObj.getJSONArray("data");
				}catch (Exception e){
					// post has no comments
				}

				if(commentsArray!=null && commentsArray.length()>0){
					List<FacebookCommentVO> comments = new ArrayList<FacebookCommentVO>();
					for(int jj=0; jj<commentsArray.length(); jj++){
						JSONObject commentObject = commentsArray.getJSONObject(jj);

						FacebookCommentVO fc = new FacebookCommentVO();
						fc.setId(commentObject.getString("id"));
						// The comment author is read from the nested "from" object; its id and
						// name are both required.
						fc.setFrom(new FacebookPerson(
							Long.valueOf(commentObject.getJSONObject("from").getLong("id")),
							commentObject.getJSONObject("from").getString("name")
						));
						fc.setMessage(commentObject.getString("message"));
						fc.setCanRemove(commentObject.getBoolean("can_remove"));
						fc.setCreatedTime(getJSONObjectsCreatedTimeLong(commentObject));
						fc.setLikeCounts(commentObject.getInt("like_count"));
						fc.setUserLikes(commentObject.getBoolean("user_likes"));

						comments.add(fc);
					}

					post.setComments(comments);
				}

				posts.add(post);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// Any failure, whether network, JSON or a missing required key, discards posts built
			// so far and surfaces as NoResultException with the "facebook_other_error" code.
			throw new NoResultException("facebook_other_error", ex.toString());
		}

		return posts;
	}


	public static long getJSONObjectsCreatedTimeLong(JSONObject jsonObject){
		String createdTime = jsonObject.optString("created_time");
		// The date starts as the current time, so a missing or unparseable "created_time" yields
		// "now" rather than an error.
		Date date = new Date();
		try {
			// The Z pattern expects a numeric offset such as +0000.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
			date = format.parse(createdTime);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return date.getTime();
	}

	public static boolean postNewsOnFacebookWall(Facebook<?> facebook, String shareToFacebook) {
		boolean success = false;

		Bundle params = new Bundle();
		params.putString("link", shareToFacebook);

		try {
			facebook.request("me");
			String result = facebook.request("me/feed", params, "POST");

			// Success needs a response that is non-null, non-empty and not the literal "false";
			// any exception leaves it false.
			if(result != null && !result.equals("") && !result.equals("false"))
				success = true;

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return success;
	}

	public static boolean postPictureOnFacebookWall(Facebook<?> facebook, File picture) {
		boolean success = false;

		Bundle params = new Bundle();

		try {
			// The file is read inside the try, so a read failure also returns false instead of
			// throwing.
			byte[] data = CommonMethods.fileToBytes(picture);
			params.putByteArray("picture", data);

			facebook.request("me");
			String result = facebook.request("me/photos", params, "POST");

			if(result != null && !result.equals("") && !result.equals("false"))
				success = true;

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return success;
	}
}
