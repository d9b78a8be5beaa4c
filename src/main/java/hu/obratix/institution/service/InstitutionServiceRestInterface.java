/*
 * Contract for institution data. It returns whole or changed institution lists and reads or
 * updates a point of interest's rating. It also reads and updates the user's per-institution
 * preferences. Both updates return response objects, and the preference update takes a list of
 * changed entries.
 */
package hu.obratix.institution.service;

import hu.obratix.institution.vo.InstitutionUserPrefVO;
import hu.obratix.institution.vo.InstitutionVO;
import hu.obratix.institution.vo.UpdateInstitutionUserPrefVO;
import hu.obratix.rating.vo.RatingUpdateResponseVO;
import hu.obratix.rating.vo.RatingVO;

import java.util.List;

public interface InstitutionServiceRestInterface {
    List<InstitutionVO> getAllInstitution(Long ts);

    List<InstitutionVO> getChangedInstitutions(Long clientCurrentTs, Long version);

    /**
     * Overload of the changed-institutions query that also takes a list of community strings.
     */
    List<InstitutionVO> getChangedInstitutions(Long clientCurrentTs, Long ts, List<String> community);

    RatingVO getPoiRating(Long poiId);

    List<InstitutionUserPrefVO> getInstitutionUserPreferences();

    RatingUpdateResponseVO updatePoiRating(Long poiId, Integer rating);

    UpdateInstitutionUserPrefVO updateInstitutionUserPreferences(List<InstitutionUserPrefVO> changeList);
}
