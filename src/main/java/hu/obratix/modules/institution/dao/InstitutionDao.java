/*
 * Converts institutions between local database entities and the value objects used by list and
 * detail screens. The to-VO methods copy the entity's own fields and take related data, such as
 * categories, POI, contacts and status flags, from the caller, so the caller must load those
 * first. fromVO goes the other way, either loading a stored row by id or building an unsaved
 * entity from a value object.
 */
package hu.obratix.modules.institution.dao;

import hu.obratix.institution.vo.InstitutionContactVO;
import hu.obratix.institution.vo.InstitutionListItemVO;
import hu.obratix.institution.vo.InstitutionVO;
import hu.obratix.localdb.ILocalDb;
import hu.obratix.modules.institution.db.Institution;
import hu.obratix.poi.vo.PoiDetailsVO;
import hu.obratix.poi.vo.PoiVO;

import java.sql.SQLException;
import java.util.List;

/**
 * This maps from VOs to entities and vice versa
 */
public class InstitutionDao {

	/**
	 * Categories, POI and open state come from the arguments, not the entity; a null entity yields
	 * null regardless of them.
	 */
	public static InstitutionListItemVO toInstitutionListItemVO(Institution ent,List<Long> pCategories, PoiVO pPoi, Boolean pIsOpen) {
		InstitutionListItemVO vo = null;

		if (ent != null) {
			vo = new InstitutionListItemVO();
			vo.setId(ent.getId());
			vo.setName(ent.getName());
			vo.setPosition(ent.getPosition());
			vo.setPoi(pPoi);
			vo.setIsOpen(pIsOpen);
			vo.setCategories(pCategories);
			vo.setSource(ent.getSource());
		}

		return vo;
	}

	public static InstitutionVO toInstitutionVO(Institution ent, List<Long> pCategories, PoiDetailsVO pPoi,
			List<InstitutionContactVO> pContacts, Boolean pDeleted) {
		InstitutionVO vo = null;
		if (ent != null) {
			vo = new InstitutionVO();
			vo.setId(ent.getId());
			vo.setName(ent.getName());
			vo.setPosition(ent.getPosition());
			vo.setSubInstTitle(ent.getSubInstTitle());
			vo.setParent(ent.getParent());
			vo.setCategories(pCategories);
			vo.setPoi(pPoi);
			vo.setContacts(pContacts);
			vo.setDeleted(pDeleted);
			vo.setSource(ent.getSource());
		}

		return vo;
	}

	/**
	 * Same as the five-argument version, but it also copies the entity's single category and sets
	 * the card template ids.
	 */
	@Deprecated
	public static InstitutionVO toInstitutionVO(Institution ent, List<Long> pCategories, PoiDetailsVO pPoi,
			List<InstitutionContactVO> pContacts, Boolean pDeleted, List<Long> pCardTemplateIds) {
		InstitutionVO vo = null;
		if (ent != null) {
			vo = new InstitutionVO();
			vo.setId(ent.getId());
			vo.setName(ent.getName());
			vo.setCategory(ent.getCategory());
			vo.setPosition(ent.getPosition());
			vo.setSubInstTitle(ent.getSubInstTitle());
			vo.setParent(ent.getParent());
			vo.setCategories(pCategories);
			vo.setPoi(pPoi);
			vo.setContacts(pContacts);
			vo.setDeleted(pDeleted);
			vo.setCardTemplateIds(pCardTemplateIds);
			vo.setSource(ent.getSource());

		}

		return vo;
	}

	public static Long toLong(Institution ent) {
		return ent == null ? null : ent.getId();
	}

	/**
	 * A null id yields null without a query.
	 */
	public static Institution fromVO(ILocalDb localDb, Long id) throws SQLException {
		return id == null ? null : ((Institution) localDb.getDaoImpl(Institution.class).queryForId(id));
	}

	public static Institution fromVO(ILocalDb localDb, InstitutionVO vo) throws SQLException {
		// Only the POI's id is stored on the entity; categories, contacts and the deleted flag are
		// not carried over.
		Institution ent = vo == null ? null : new Institution();
		if (ent != null) {
			ent.setId(vo.getId());
			ent.setName(vo.getName());
			ent.setPoi(vo.getPoi() == null ? null : vo.getPoi().getId());
			ent.setPosition(vo.getPosition());
			ent.setSubInstTitle(vo.getSubInstTitle());
			ent.setParent(vo.getParent());
			
			ent.setSource(vo.getSource());

		}
		return ent;
	}

}
