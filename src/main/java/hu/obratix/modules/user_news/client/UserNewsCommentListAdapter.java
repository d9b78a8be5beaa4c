/*
 * Supplies one row per complaint comment to a list view, showing the commenter's name, creation
 * time, trimmed text and an optional image. getView builds each row from the ComplainCommentVO at
 * that position. It downloads the image as a list icon and opens it in a dialog when tapped. The
 * constructor keeps the given list itself rather than a copy, so that list's size and order define
 * the rows.
 */
package hu.obratix.modules.user_news.client;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import hu.obratix.android.http.ImageDownloader;
import hu.obratix.android.view.BaseImageDialog;
import hu.obratix.base.R;
import hu.obratix.complain.vo.ComplainCommentVO;
import hu.obratix.core.enumeration.ImageSize;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * The UserNewsCommentListAdapter class of the application.
 * 
 */
public class UserNewsCommentListAdapter extends BaseAdapter {

	/**
	 * The date format.
	 */
	@SuppressLint("SimpleDateFormat")
	private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	/**
	 * The current context.
	 */
	private final Context context;

	/**
	 * The VOs containing the comment data.
	 */
	private List<ComplainCommentVO> comments;

	/**
	 * Instantiates a new UserNewsCommentListAdapter.
	 * 
	 * @param rcontext
	 *            the current context
	 * @param comments
	 *            the comments to show
	 */
	public UserNewsCommentListAdapter(Context rcontext,
			List<ComplainCommentVO> comments) {
		this.context = rcontext;
		this.comments = comments;
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, whatever its position.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final ComplainCommentVO comment = comments.get(position);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// A new row is inflated on every call and convertView is not reused, so each row starts
		// from the layout's defaults.
		View rowView = inflater.inflate(R.layout.comment_list_item, parent,
				false);

		/*
		 * Image Parsing
		 */
		final ImageDownloader downloader = new ImageDownloader(context,
				ImageSize.LIST_ICON);

		// The image view is only made visible when the comment carries an image; otherwise it
		// keeps whatever visibility the layout gives it.
		if (comment.getImage() != null) {
			final ImageView img = (ImageView) rowView
					.findViewById(R.id.rl_complain_image);
			img.setVisibility(View.VISIBLE);

			downloader.downloadDocument(comment.getImage(), img);

			img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The dialog receives the drawable the image view holds at the moment of the
					// tap.
					new BaseImageDialog(context, img.getDrawable());
				}
			});
		}

		/*
		 * Name Text field
		 */
		final TextView textViewName = (TextView) rowView
				.findViewById(R.id.rl_name);
		// A null or empty user name is shown as "anonymous".
		if (comment.getUser() != null && !comment.getUser().equals(""))
			textViewName.setText(comment.getUser());
		else
			textViewName.setText("anonymous");

		/*
		 * Time Text field
		 */
		final TextView textViewTime = (TextView) rowView
				.findViewById(R.id.rl_time);
		// Without a creation date the time field is left as inflated; dates print to the minute on
		// a 24-hour clock.
		if (comment.getCreateDate() != null)
			textViewTime.setText(sdf.format(comment.getCreateDate()));

		/*
		 * Comment Text field
		 */
		final TextView textViewComment = (TextView) rowView
				.findViewById(R.id.rl_comment);
		// A null description shows as empty text; otherwise surrounding whitespace is trimmed.
		textViewComment
				.setText(comment.getDescription() == null ? "" : comment
						.getDescription().trim());

		return rowView;
	}
}
