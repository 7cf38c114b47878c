/*
 * Feeds nine cities through ChooseCityPresenter.saveChosenCity and reads the stored history back
 * from PreferenceHelper under the key the presenter writes. The history is emptied first so
 * earlier runs cannot affect it.
 */
package com.sohu.focus.live.lbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.lbs.presenter.ChooseCityPresenter;
import com.sohu.focus.live.main.model.CitiesModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedList;

/**
 * The city chooser's history: the last six cities chosen, each once, none without a name.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseCityPresenterTest {

    @Test
    public void historyKeepsTheLastSixCitiesOnceEachAndNoneWithoutAName() {
        PreferenceHelper.getInstance().putObject("preference_history_city", new CitiesModel.HistoryCityList());
        ChooseCityPresenter presenter = new ChooseCityPresenter();
        for (int id = 1; id <= 9; id++) {
            CitiesModel.City city = new CitiesModel.City();
            city.setId(id);
            // City 3 has an empty name and is not saved; city 5 has the same name as city 4 and is
            // kept out. The rest, 1, 2, 4, 6, 7, 8 and 9, make seven, and the cap of six drops
            // city 1, leaving 城市2 first and 城市9 last.
            city.setDesc(id == 3 ? "" : "城市" + (id == 5 ? 4 : id));
            presenter.saveChosenCity(city);
        }
        LinkedList<CitiesModel.City> history = PreferenceHelper.getInstance()
                .getObject("preference_history_city", CitiesModel.HistoryCityList.class).getHistoryList();
        assertEquals(6, history.size());
        assertEquals("城市2", history.getFirst().getDesc());
        assertEquals("城市9", history.getLast().getDesc());
        assertNull(history.stream().filter(c -> c.getId() == 5).findFirst().orElse(null));
    }
}
