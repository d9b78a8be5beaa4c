/*
 * Declares one remote call that returns every card template as a list.
 */
package hu.obratix.card.service;

import hu.miriria.vtk.jpa.vo.CardTemplateVO;

import java.util.List;

public interface CardServiceRestInterface {

    public List<CardTemplateVO> getAllTemplates();

}
