/*
 * Keeps a user's favourite teams in the local database. Each favourite is a UserTeam row that
 * holds a team id, and the teams themselves are Team rows. markTeam either creates a UserTeam row,
 * with an id from the local sequence generator, or deletes a matching row. getFavouriteTeams
 * collects the stored team ids and loads the teams whose id is in that list. Every method takes
 * the database helper from the caller and passes any SQLException on to it.
 */
package hu.obratix.nfl.modules.team.db;

import android.content.Context;

import com.j256.ormlite.stmt.QueryBuilder;

import hu.obratix.localdb.ILocalDb;
import hu.obratix.localdb.LocalDbSequenceGenerator;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class TeamDbUtil {

    public static void markTeam(final Context context,
            final ILocalDb a_dbHelper, final Team a_team, final boolean a_marking)
            throws SQLException {
        // true adds a favourite and false removes one; the Context is needed only on the adding
        // path.
        if (a_marking) {
            markTeamAsFavourite(context, a_dbHelper, a_team);
        } else {
            removeTeamFromFavourites(a_dbHelper, a_team);
        }
    }

    public static List<Team> getFavouriteTeams(final ILocalDb a_dbHelper)
            throws SQLException {
        final List<UserTeam> userTeams = a_dbHelper.getDaoImpl(UserTeam.class)
                .queryForAll();
        final List<Long> ids = new ArrayList<Long>();
        for (final UserTeam userTeam : userTeams) {
            ids.add(userTeam.getTeamId());
        }
        final QueryBuilder<Team, Long> teamBuilder = a_dbHelper
                .getDaoImpl(Team.class).queryBuilder();
        // The query selects Team rows by id, so a team listed in several UserTeam rows still comes
        // back once.
        teamBuilder.where().in("id", ids);
        return teamBuilder.query();
    }

    public static Team getTeamById(final ILocalDb a_dbHelper, final Long a_id)
            throws SQLException {
        return (Team) a_dbHelper.getDaoImpl(Team.class).queryForId(a_id);
    }

    public static List<Team> getAllTeam(final ILocalDb a_dbHelper)
            throws SQLException {
        final QueryBuilder<Team, Long> teamBuilder = a_dbHelper
                .getDaoImpl(Team.class).queryBuilder();
        // Ascending order on the name column.
        teamBuilder.orderBy("name", true);
        return teamBuilder.query();
    }

    private static void markTeamAsFavourite(final Context context,
            final ILocalDb a_dbHelper, final Team a_team) throws SQLException {
        final UserTeam userTeam = new UserTeam();
        // The id comes from the local sequence generator, which is why the caller's Context is
        // required.
        userTeam.setId(LocalDbSequenceGenerator.getNextLongValue(context));
        userTeam.setTeamId(a_team.getId());
        a_dbHelper.getDaoImpl(UserTeam.class).create(userTeam);
    }

    private static void removeTeamFromFavourites(final ILocalDb a_dbHelper,
            final Team a_team) throws SQLException {
        final QueryBuilder<UserTeam, Long> userTeamBuilder = a_dbHelper
                .getDaoImpl(UserTeam.class).queryBuilder();
        userTeamBuilder.where().eq("teamId", a_team.getId());
        final List<UserTeam> userTeams = userTeamBuilder.query();
        // If no row matches, nothing is deleted; if several match, only the first one is removed.
        if (userTeams != null && !userTeams.isEmpty()) {
            a_dbHelper.getDaoImpl(UserTeam.class).delete(userTeams.get(0));
        }
    }
}
