/*
 * Static helpers that convert between CardTemplate entities, their ids, and CardTemplateVO
 * objects. Each one returns null for null input instead of throwing.
 */
package hu.obratix.modules.card.db;

import com.j256.ormlite.dao.Dao;

import hu.obratix.localdb.ILocalDb;
import hu.miriria.vtk.jpa.vo.CardTemplateVO;

import java.sql.SQLException;

public class CardTemplateDao{

	public static Long toLong(CardTemplate ent) {
		if (ent == null) {
			return null;
		} else {
			return ent.getId();
		}
	}

	public static CardTemplate fromVO(ILocalDb localDb, Long itemVoId) throws SQLException {
		if (itemVoId == null) {
			return null;
		} else {
			Dao<CardTemplate, Long> ci = localDb.getDaoImpl(CardTemplate.class);
			// Returns null when no row has this id.
			return ci.queryForId(itemVoId);
		}
	}

	/**
	 * Copies exactly five fields: id, name, template type, logo and category. A field not set here
	 * stays at the VO's default.
	 */
	public static CardTemplateVO toInstitutionUserPrefVO(CardTemplate ent) {
		if (ent == null) {
			return null;
		} else {
			CardTemplateVO vo = new CardTemplateVO();
			vo.setId(ent.getId());
			vo.setName(ent.getName());
			vo.setTemplateType(ent.getTemplateType());
			vo.setLogo(ent.getLogo());
			vo.setCategory(ent.getCategory());
			return vo;
		}
	}
}
