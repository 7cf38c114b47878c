/*
 * Builds SearchSelectModel objects directly, adds conditions under their keys and reads back the
 * selection flags, the stored title and the request parameters from getMapParam. Each test makes a
 * fresh model, so no state passes between them.
 */
package com.sohu.focus.live.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sohu.focus.live.map.search.util.model.SearchCondition;
import com.sohu.focus.live.map.search.util.model.SearchSelectModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/**
 * The house map's chosen conditions (SearchSelectModel, which the filter pops fill): district,
 * metro and loop line exclude each other, a sub-condition adds its own parameter, and "不限" is
 * kept but asks for nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MapConditionsTest {

    @Test
    public void aMetroStationReplacesTheDistrictAndAddsItsOwnParameter() {
        SearchSelectModel model = new SearchSelectModel();
        // Added as an exclusive condition, so the subway condition added next under another key
        // must drop it.
        model.addExclusionSelectSearchCondition(SearchSelectModel.DISTRICT_KEY, new SearchCondition("朝阳区", "districtId", "12"));
        SearchCondition line = new SearchCondition("15号线", "lineId", "3");
        // The station sits inside the line as its sub-condition rather than under a key of its
        // own.
        line.setSubCondition(new SearchCondition("望京", "stationId", "31"));
        model.addExclusionSelectSearchCondition(SearchSelectModel.SUBWAY_KEY, line);

        HashMap<String, String> params = model.getMapParam();
        assertFalse(model.currentSelectArea());
        assertTrue(model.currentSelectSubway());
        // Two entries: districtId is gone, and lineId 3 and its sub-condition's stationId 31 are
        // both present.
        assertEquals(2, params.size());
        assertEquals("3", params.get("lineId"));
        assertEquals("31", params.get("stationId"));
    }

    @Test
    public void unlimitedIsKeptButAsksForNothing() {
        SearchSelectModel model = new SearchSelectModel();
        model.addSelectSearchCondition(SearchSelectModel.TYPE_KEY, new SearchCondition("公寓", "propertyType", "2"));
        // The second add under TYPE_KEY replaces 公寓, which the title check confirms. Because 不限
        // carries an empty value, getMapParam must then hold no propertyType entry at all.
        model.addSelectSearchCondition(SearchSelectModel.TYPE_KEY, new SearchCondition("不限", "propertyType", ""));

        assertEquals("不限", model.getConditionTypeData().getTitle());
        assertTrue(model.getMapParam().isEmpty());
    }
}
