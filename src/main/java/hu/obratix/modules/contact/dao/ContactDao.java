/*
 * Copies either a point of interest's details or an institution contact into a ContactVO that
 * ContactsUtil turns into intent extras. Each non-null, non-empty field becomes a ContactEntryVO
 * keyed by a contact-insert extra name, and the phone, email and postal entries also get a
 * companion "_type" int.
 */
package hu.obratix.modules.contact.dao;

import hu.obratix.contact.vo.ContactEntryVO;
import hu.obratix.contact.vo.ContactVO;
import hu.obratix.institution.vo.InstitutionContactVO;
import hu.obratix.poi.vo.PoiDetailsVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds static converters only, with no state shared between calls.
 */
public class ContactDao {
	/**
	 * Return a {@link ContactVO} what encapsulate the attributes of
	 * {@link PoiDetailsVO} to use with intent for inserting /  editing
	 * contacts.
	 * 
	 * @param poiDetailsVO
	 *            Source {@link PoiDetailsVO} for copy attributes.
	 * @return {@link ContactVO}
	 */
	public static ContactVO getContactVOFromPoiDetailsVO(PoiDetailsVO poiDetailsVO) {
		ContactVO contactVo = new ContactVO();
		List<ContactEntryVO> insertableStringParams = new ArrayList<ContactEntryVO>();
		HashMap<String, Integer> insertableIntParams = new HashMap<String, Integer>();
		
		// A null poiDetailsVO throws at this first getter. Only null and "" are skipped, so a
		// whitespace-only name is still added.
		if(poiDetailsVO.getName() != null && !poiDetailsVO.getName().equals("")) {
			insertableStringParams.add(new ContactEntryVO("name", poiDetailsVO.getName()));
		}
		
		if(poiDetailsVO.getPhone() != null && !poiDetailsVO.getPhone().equals("")) {
			insertableStringParams.add(new ContactEntryVO("phone", poiDetailsVO.getPhone()));
			// The type is put only together with its field, so the int map never holds a type for
			// a missing value. For example, a POI with only a name and a phone gives the string
			// entries name and phone plus the single int phone_type.
			insertableIntParams.put("phone_type", 3);
		}
		
		if(poiDetailsVO.getEmail() != null && !poiDetailsVO.getEmail().equals("")) {
			insertableStringParams.add(new ContactEntryVO("email", poiDetailsVO.getEmail()));
			insertableIntParams.put("email_type", 2);
		}
		
		if(poiDetailsVO.getAddress() != null && !poiDetailsVO.getAddress().equals("")) {
			// The address is sent under the postal key, and its own postal type accompanies it.
			insertableStringParams.add(new ContactEntryVO("postal", poiDetailsVO.getAddress()));
			insertableIntParams.put("postal_type", 2);
		}
		
		// The list and the map are set even when empty. ContactsUtil then skips them through its
		// size checks.
		contactVo.setInsertableStringParams(insertableStringParams);
		contactVo.setInsertableIntParams(insertableIntParams);
		
		return contactVo;
	}
	
	/**
	 * Return a {@link ContactVO} what encapsulate the attributes of
	 * {@link InstitutionContactVO} to use with intent for inserting /  editing
	 * contacts.
	 * 
	 * @param institutionContactVO
	 *            Source {@link InstitutionContactVO} for copy attributes.
	 * @return {@link ContactVO}
	 */
	public static ContactVO getContactVOFromInstitutionContactVO(InstitutionContactVO institutionContactVO) {
		ContactVO contactVo = new ContactVO();
		// Follows the same field-by-field pattern as the POI converter, but has no address and
		// adds a job title.
		List<ContactEntryVO> insertParams = new ArrayList<ContactEntryVO>();
		HashMap<String, Integer> insertableIntParams = new HashMap<String, Integer>();
		
		if(institutionContactVO.getName() != null && !institutionContactVO.getName().equals("")) {
			insertParams.add(new ContactEntryVO("name", institutionContactVO.getName()));
		}
		
		if(institutionContactVO.getContactPhone() != null && !institutionContactVO.getContactPhone().equals("")) {
			insertParams.add(new ContactEntryVO("phone", institutionContactVO.getContactPhone()));
			insertableIntParams.put("phone_type", 3);
		}
		
		if(institutionContactVO.getContactEmail() != null && !institutionContactVO.getContactEmail().equals("")) {
			insertParams.add(new ContactEntryVO("email", institutionContactVO.getContactEmail()));
			insertableIntParams.put("email_type", 2);
		}
		
		if(institutionContactVO.getContactType() != null && !institutionContactVO.getContactType().equals("")) {
			// The contact type string is passed as the job title extra and has no int type of its
			// own.
			insertParams.add(new ContactEntryVO("job_title", institutionContactVO.getContactType()));
		}
		
		contactVo.setInsertableStringParams(insertParams);
		contactVo.setInsertableIntParams(insertableIntParams);
		
		return contactVo;
	}
}
