/*
 * Turns a list of complaint comments into list rows. Each row shows the author, the creation time,
 * the trimmed text and an optional image that opens in a dialog when tapped. The list given to the
 * constructor is kept by reference and is read by getCount, getItem and getView.
 */
package hu.obratix.modules.complain.client;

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

public class ComplainCommentListAdapter extends BaseAdapter {

	/**
	 * Shared by every instance of the adapter. The 24-hour pattern prints a time of five past two
	 * in the afternoon as 14:05.
	 */
	@SuppressLint("SimpleDateFormat")
	private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	private final Context context;
	private List<ComplainCommentVO> comments;

	public ComplainCommentListAdapter(Context context, List<ComplainCommentVO> comments) {
		this.context = context;
		this.comments = comments;
	}

	public int getCount() {
		return comments.size();
	}

	public Object getItem(int position) {
		return comments.get(position);
	}

	public long getItemId(int position) {
		// Every row reports id 0, so rows cannot be told apart by their id.
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ComplainCommentVO comment = comments.get(position);
		
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A fresh row is inflated on every call, and convertView is never reused.
		View rowView = inflater.inflate(R.layout.comment_list_item, parent,
				false);
		
		final ImageDownloader downloader = new ImageDownloader(context, ImageSize.NORMAL_IMAGE);
		// The image view is made visible only when the comment has an image, so rows without one
		// keep the layout's default visibility.
		if (comment.getImage() != null) {
			final ImageView img = (ImageView) rowView.findViewById(R.id.rl_complain_image);
			img.setVisibility(View.VISIBLE);
			downloader.downloadDocument(comment.getImage(), img);
			img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Passes the drawable the view holds at the moment of the tap.
					new BaseImageDialog(context, img.getDrawable());
				}
			});
		}
		
		TextView textViewName = (TextView) rowView.findViewById(R.id.rl_name);
		// A null or empty user name falls back to the literal text anonymous.
		if (comment.getUser() != null && !comment.getUser().equals("")) {
			textViewName.setText(comment.getUser());
		} else {
			textViewName.setText("anonymous");
		}

		TextView textViewTime = (TextView) rowView.findViewById(R.id.rl_time);
		// Without a creation date, the time view keeps whatever text the layout gives it.
		if (comment.getCreateDate() != null)
			textViewTime.setText(sdf.format(comment.getCreateDate()));
		
		TextView textViewComment = (TextView) rowView
				.findViewById(R.id.rl_comment);
		// A null description shows as an empty string, and surrounding whitespace is stripped.
		textViewComment.setText(comment.getDescription() == null ? "" : comment.getDescription().trim());

		return rowView;
	}
}
