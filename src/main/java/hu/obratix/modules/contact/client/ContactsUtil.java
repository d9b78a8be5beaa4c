/*
 * Builds an insert-or-edit intent for the contacts app from a ContactVO, such as the ones
 * ContactDao produces. Each string entry and each int map pair becomes an extra on the intent.
 */
package hu.obratix.modules.contact.client;

import android.content.Intent;
import android.provider.ContactsContract;

import hu.obratix.contact.vo.ContactEntryVO;
import hu.obratix.contact.vo.ContactVO;

import java.util.Map;

/**
 * A utility class what can create intents to setting or update local contacts.
 *
 */
public class ContactsUtil {
	private static final String TAG = "ContactsUtil";
	
	public static Intent getIntentToSaveOrUpdateContact(ContactVO contactVo) {
		Intent intent = new Intent(android.content.Intent.ACTION_INSERT_OR_EDIT);
		intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
		// A null ContactVO gives an intent that carries only the action and the MIME type.
		if (contactVo != null) {
			if (contactVo.getInsertableStringParams() != null
					&& contactVo.getInsertableStringParams().size() > 0) {
				for (ContactEntryVO contactEntry : contactVo.getInsertableStringParams()) {
					// The entry's type becomes the extra key, so two entries of the same type
					// leave only the later one's data.
					intent.putExtra(contactEntry.getType(), contactEntry.getData());
				}
			}
			if (contactVo.getInsertableIntParams() != null
					&& contactVo.getInsertableIntParams().size() > 0) {
				Map<String, Integer> hm = contactVo.getInsertableIntParams();
				for (String key : hm.keySet()) {
					// A key mapped to a null Integer makes intValue() throw a
					// NullPointerException.
					intent.putExtra(key, hm.get(key).intValue());
				}
			}
		}
		
		return intent;
	}
	
}
