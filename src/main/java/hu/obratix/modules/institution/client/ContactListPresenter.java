/*
 * Loads institution contacts from the remote service into the model. It sorts them by name while
 * ignoring a leading "Dr." title, looks up a contact's institution locally, and starts the system
 * flow for saving a contact. initAfterAssign must run before readAsyncDataStart, because it
 * creates the service operations that the read uses.
 */
package hu.obratix.modules.institution.client;

import android.content.Context;
import android.content.Intent;

import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.list.ListAndFilterModel;
import hu.obratix.android.view.list.ListAndFilterPresenter;
import hu.obratix.contact.vo.ContactVO;
import hu.obratix.institution.vo.InstitutionContactVO;
import hu.obratix.institution.vo.InstitutionVO;
import hu.obratix.menu.vo.SorterOptions;
import hu.obratix.modules.contact.client.ContactsUtil;
import hu.obratix.modules.contact.dao.ContactDao;
import hu.obratix.modules.institution.db.InstitutionAndroidHelper;
import hu.obratix.modules.institution.rest.InstitutionServiceOperations;

import java.sql.SQLException;
import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ContactListPresenter extends ListAndFilterPresenter<InstitutionContactVO, ContactFilter, List<InstitutionContactVO>> {

	private InstitutionServiceOperations filterOperations;
	/**
	 * Holds the latest getInstitution result and is overwritten on each call.
	 */
	InstitutionVO inst = null;

	@Override
	public void initAfterAssign() {
		filterOperations = new InstitutionServiceOperations(getContext());
	}

	@Override
	public void readAsyncDataStart(DefaultCallback<List<InstitutionContactVO>> callback) {
		// A contact id in the filter fetches that contact, otherwise the category is used. Both
		// calls pass -1 as the second argument.
		if (model.getFilter().getInstitutionContactId() != null) {
			filterOperations.getInstitutionContactWithId(model.getFilter().getInstitutionContactId(), -1l, callback);
		} else {
			filterOperations.getInstitutionContact(model.getFilter().getCategory(), -1l, callback);
		}
	}

	@Override
	public void readAsyncDataFinish(String result, List<InstitutionContactVO> resp) {
		((ListAndFilterModel<InstitutionContactVO, ContactFilter>) model).setItems(resp);
	}

	@Override
	public void sortElements(List<InstitutionContactVO> subList) {
		SorterOptions opt = model.getSorterOptions();
		// Without sorter options the list keeps its incoming order. Any non-null option sorts by
		// name, whatever its value.
		if (opt != null) {
			Collections.sort(subList, new Comparator<InstitutionContactVO>() {
				@Override
				public int compare(InstitutionContactVO arg0, InstitutionContactVO arg1) {
					return Collator.getInstance().compare(getNameWithoutDr(arg0.getName()), getNameWithoutDr(arg1.getName()));
				}
			});
		}
	}

	/**
	 * The result is kept in inst. If the lookup throws, null is returned.
	 */
	public InstitutionVO getInstitution(Long institutionId) {
		try {
			inst = InstitutionAndroidHelper.getInstitutionById(localDb, institutionId);
		} catch (SQLException e) {
			e.printStackTrace();
			inst = null;
		}
		return inst;
	}

	private String getNameWithoutDr(String fullName) {
		String requiredString = fullName;
		// The check ignores case and drops everything up to the first space, so "Dr. Smith"
		// compares as "Smith". "Dr.Smith" has no space, so indexOf gives -1 and substring(0) keeps
		// the name whole.
		if (fullName.toLowerCase().startsWith("dr.")) {
			requiredString = fullName.substring(fullName.indexOf(" ") + 1);	
		}
        return requiredString;
	}

	public void saveToContacts(Context context, InstitutionContactVO item) {
		// The converted contact's intent is started from the given context, not from the
		// presenter's own.
		ContactVO contactVo = ContactDao.getContactVOFromInstitutionContactVO(item);
        //Adding the contactVo object to intent
        Intent intent = ContactsUtil.getIntentToSaveOrUpdateContact(contactVo);
		//Starting the activity
		context.startActivity(intent);		
	}

}
