/*
 * Abstract grid adapter that pairs skin labels with image names by index. Each cell shows the
 * image's "_mini" drawable next to its label, and a tap on either one reports the cell's position
 * to the subclass's select.
 */
package hu.obratix.nfl.modules.skin.client;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import hu.obratix.nfl.R;

import java.util.List;

public abstract class ChooseSkinAdapter extends BaseAdapter {

    private Context context;

    /**
     * Drives the count; skinImageNames is indexed by the same positions, so it must be at least as
     * long as this list.
     */
    private List<String> skinNames;

    private List<String> skinImageNames;

    public static class ViewHolder {

	public ImageView skinImage;

	public TextView skinName;

    }

    public ChooseSkinAdapter(final Context context,
	    final List<String> skinNames, final List<String> skinImageNames) {
	this.context = context;
	this.skinNames = skinNames;
	this.skinImageNames = skinImageNames;
    }

    @Override
    public int getCount() {
	return skinNames.size();
    }

    @Override
    public String getItem(final int position) {
	return skinNames.get(position);
    }

    @Override
    public long getItemId(final int position) {
	// Ids are simply positions.
	return position;
    }

    @Override
    public View getView(final int position, final View convertView,
	    final ViewGroup parent) {

	// Boxed copy that the click listeners capture.
	final Integer pos = position;

	View view;
	final ViewHolder viewHolder;

	final String skinImageName = skinImageNames.get(position);
	// Looked up by name at runtime, so an image name "x" resolves to the drawable "x_mini"; a
	// missing drawable gives id 0, which getDrawable rejects with Resources.NotFoundException.
	final int drawableResourceId = context
		.getResources()
		.getIdentifier(skinImageName + "_mini", "drawable",
                context.getPackageName());
	final Drawable d = context.getResources()
		.getDrawable(drawableResourceId);

	if (convertView == null) {
	    viewHolder = new ViewHolder();
	    // Requires the context to be an Activity.
	    final LayoutInflater fragmentInflater = ((Activity) context)
		    .getLayoutInflater();
	    view = fragmentInflater.inflate(R.layout.skin_adapter_item, null);

	    viewHolder.skinImage = (ImageView) view.findViewById(R.id.skinImage);
	    viewHolder.skinImage.setImageDrawable(d);

	    viewHolder.skinName = (TextView) view.findViewById(R.id.skinName);
	    viewHolder.skinName.setText(getItem(position));
            viewHolder.skinImage
		    .setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			    select(pos);

			}

		    });

	    // Taps on the label are forwarded to the image, so both go through the same select path.
	    viewHolder.skinName.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
                    viewHolder.skinImage.performClick();

		}

	    });

	    view.setTag(viewHolder);
	} else {
	    view = convertView;
	    viewHolder = (ViewHolder) view.getTag();
	    viewHolder.skinName.setText(getItem(position));
	    viewHolder.skinImage.setImageDrawable(d);
            // Listeners are bound again on reuse because the old ones captured the position the
            // view was first built for.
            viewHolder.skinImage
		    .setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			    select(pos);

			}

		    });
	    viewHolder.skinName.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
                    viewHolder.skinImage.performClick();

		}

	    });

	}

	return view;
    }

    /**
     * Called with the position of the tapped cell.
     */
    public abstract void select(int position);

}
