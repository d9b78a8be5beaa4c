/*
 * Builds spinner rows from two parallel lists matched by index: image descriptors and display
 * names. Each row is inflated fresh and gets its text from names. Its image is handed to the
 * ImageDownloader using the item's server id and local id. A null descriptor marks an entry with
 * no image. The count comes from content alone, so names needs at least as many entries.
 */
package hu.obratix.android.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import hu.obratix.android.http.ImageDownloader;
import hu.obratix.base.R;
import hu.obratix.core.enumeration.ImageSize;

import java.util.List;

public class IsSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

	private final List<DocumentDownloaderVO> content;

	private final List<String> names;

	private final Activity activity;

	/**
	 * Új adapter példányosítása
	 * 
	 * @param content
	 *            Megjelenitendő képek
	 * @param names
	 *            Megjelenitendő szöveg a kepek mellett
	 * @param activity
	 *            Activity a layout inflaterhez és a képletöltőhöz
	 */
	public IsSpinnerAdapter(final List<DocumentDownloaderVO> content, final List<String> names, final Activity activity) {
		this.content = content;
		this.names = names;
		this.activity = activity;
		// The default downloader is set to option-icon size; the second constructor lets a caller
		// supply its own.
		imageDownloader = new ImageDownloader(activity, ImageSize.OPTION_ICON);
	}

	private ImageDownloader imageDownloader;

	public IsSpinnerAdapter(final List<DocumentDownloaderVO> content, final List<String> names, final Activity activity, final ImageDownloader imageDownloader) {
		this.content = content;
		this.names = names;
		this.activity = activity;
		this.imageDownloader = imageDownloader;
	}

	@Override
	public int getCount() {
		return content.size();
	}

	@Override
	public DocumentDownloaderVO getItem(final int pos) {
		return content.get(pos);
	}

	@Override
	public long getItemId(final int pos) {
		// Row ids are just positions, so they change whenever the content list is reordered.
		return pos;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		final LayoutInflater inflater = activity.getLayoutInflater();
		final View spinnerEntry = inflater.inflate(R.layout.spinner_view, null);

		final ImageView spinnerImage = (ImageView) spinnerEntry.findViewById(R.id.spinnerImage);
		final TextView spinnerText = (TextView) spinnerEntry.findViewById(R.id.spinnerText);

		// A null first entry acts as a text-only placeholder. For example, with content [null, a,
		// b] row 0 shrinks the image to 0x0 so only its name shows, while rows 1 and 2 keep their
		// images.
		if (position == 0 && content.get(0) == null) {
			spinnerImage.getLayoutParams().height = 0;
			spinnerImage.getLayoutParams().width = 0;
		}
		// an empty entry has no image to download
		if (content.get(position) != null) {
			// The numeric server id becomes a string through concatenation with an empty literal.
			imageDownloader.download("" + content.get(position).getServerId(), content.get(position).getLocalId(), spinnerImage);
		}
		spinnerText.setText(names.get(position));

		return spinnerEntry;
	}
}
