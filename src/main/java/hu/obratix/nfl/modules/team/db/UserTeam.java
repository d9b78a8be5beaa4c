package hu.obratix.nfl.modules.team.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import hu.obratix.core.intf.IsomBean;
import hu.obratix.modules.institution.db.IUserSpecificData;

import java.io.Serializable;

/**
 * A favourite team of the user, kept in the user database: teamId is the Team id.
 */
@DatabaseTable(tableName = "UserTeam")
public class UserTeam implements IsomBean<Long>, Serializable, IUserSpecificData {

	private static final long serialVersionUID = 1L;

	@DatabaseField(id = true)
	private Long id;
	@DatabaseField(canBeNull = false)
	private Long teamId;

	@Override
	public Long getId() {
		return id;
	}
	@Override
	public void setId(Long id) {
		this.id = id;
	}
	public Long getTeamId() {
		return teamId;
	}
	public void setTeamId(Long teamId) {
		this.teamId = teamId;
	}
}
