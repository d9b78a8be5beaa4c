/*
 * Binds a list of institution contact records to rows of a list widget. Each row shows the contact
 * type followed by a colon, a name and a phone number, and a field whose value is null or empty is
 * hidden. The list passed to the constructor is held as given and read on every count, item and
 * row request.
 */
package hu.obratix.modules.institution.client;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hu.obratix.base.R;
import hu.obratix.institution.vo.InstitutionContactVO;

import java.util.List;

public class InstitutionContactListAdapter extends BaseAdapter {

    /**
     * Backing list, held as passed in; getCount, getItem and getView all read it by position.
     */
    private List<InstitutionContactVO> contactList;
    private final Context context;

    public InstitutionContactListAdapter(Context context, List<InstitutionContactVO> contactList) {
        this.context = context;
        this.contactList = contactList;
    }

    @Override
    public int getCount() {
        return contactList.size();
    }

    @Override
    public InstitutionContactVO getItem(int position) {
        return contactList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row from the layout and fills it from the contact at this
        // position; convertView is not used.
        InstitutionContactVO contact = contactList.get(position);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View rowView = inflater.inflate(R.layout.contact_to_poi_list_item, parent, false);

        TextView textContactType = (TextView) rowView.findViewById(R.id.textContactType);
        // A type such as "Phone" is shown as "Phone:". A null or empty type sets the label GONE,
        // so it takes no space in the row.
        if (contact.getContactType() != null && !contact.getContactType().equals("")) {
            textContactType.setText(new StringBuilder(contact.getContactType()).append(":").toString());
            textContactType.setVisibility(View.VISIBLE);
        } else {
            textContactType.setVisibility(View.GONE);
        }

        TextView textViewName = (TextView) rowView.findViewById(R.id.contact_name);
        if (contact.getContactName() != null && !contact.getContactName().equals("")) {
            textViewName.setText(contact.getName());
            textViewName.setVisibility(View.VISIBLE);
        } else {
            textViewName.setText("anonymous");
            textViewName.setVisibility(View.GONE);
        }

        TextView textPhone = (TextView) rowView.findViewById(R.id.textPhone);
        // The phone field follows the same rule: it is shown only when the value is non-null and
        // non-empty.
        if (contact.getContactPhone() != null && !contact.getContactPhone().equals("")) {
            textPhone.setText(contact.getContactPhone() == null ? "" : contact.getContactPhone());
            textPhone.setVisibility(View.VISIBLE);
        } else {
            textPhone.setVisibility(View.GONE);
        }

        return rowView;
    }
}
