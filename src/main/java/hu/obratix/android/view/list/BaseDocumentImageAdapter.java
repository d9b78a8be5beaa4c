package hu.obratix.android.view.list;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import hu.obratix.android.http.ImageDownloader;
import hu.obratix.base.R;

import java.util.List;

/**
 * Simple Imaqe Adapter for a list of documents. It will draw the images into an
 * ImageView
 * 
 */
public class BaseDocumentImageAdapter extends BaseAdapter {

	/**
	 * Instantiates a new base document image adapter.
	 * 
	 * @param context
	 *            the context
	 * @param documentIds
	 *            the document ids
	 * @param downloader
	 *            the downloader
	 */
	public BaseDocumentImageAdapter(Context context,
			List<Long> documentIds,
			ImageDownloader downloader) {
		this.documentIds = documentIds;
		this.downloader = downloader;
		this.ctx = context;
	}

	private List<Long> documentIds;
	private ImageDownloader downloader;
	private Context ctx;

	public int getCount() {
		return documentIds.size();
	}

	public Long getItem(int pos) {
		return documentIds.get(pos);
	}

	/**
	 * The document id doubles as the row id. A null id throws on unboxing.
	 */
	public long getItemId(int pos) {
		return documentIds.get(pos);
	}

	public View getView(int pos, View convertView, ViewGroup parent) {
		LayoutInflater inflator = ((Activity) ctx).getLayoutInflater();
		// A new row is inflated on every call and convertView is ignored. The context must be an
		// Activity for the cast.
		convertView = inflator.inflate(R.layout.simple_image_list_item, null);
		ImageView image = (ImageView) convertView.findViewById(R.id.image);
		downloader.downloadDocument(documentIds.get(pos), image);
		return convertView;
	}
}
