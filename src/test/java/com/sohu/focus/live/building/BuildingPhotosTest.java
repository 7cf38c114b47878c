/*
 * Sends the album and house-type requests of a building through RequestManager to StandInServer
 * and checks what their models and transform methods make of the answers. send turns the
 * asynchronous callback into a return value and keeps failures as well, so a 404 code can be read.
 * The last test edits the server's buildingLayouts table in place for its own run and restores it
 * in a finally block.
 */
package com.sohu.focus.live.building;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;


import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sohu.focus.live.building.api.HouseTypeDetailApi;
import com.sohu.focus.live.building.api.HouseTypeListApi;
import com.sohu.focus.live.building.model.DTO.BuildPictureListDTO;
import com.sohu.focus.live.building.model.DTO.HouseTypeDetailDTO;
import com.sohu.focus.live.building.model.DTO.HouseTypeListDTO;
import com.sohu.focus.live.building.model.VO.HouseTypeDetailVO;
import com.sohu.focus.live.building.model.VO.HouseTypeItemVO;
import com.sohu.focus.live.building.request.BuildPictureRequest;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Jobs 17 and 18, a building's photo album and house types, through the requests their pages send
 * (their models read the app's strings, so they wait for FocusApplication).
 */
@RunWith(RobolectricTestRunner.class)
public class BuildingPhotosTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @SuppressWarnings("unchecked")
    private static <T extends BaseModel> T send(ApiConfig request) throws InterruptedException {
        // Both callbacks store the model and idleUntil polls for it, so failures are returned
        // rather than lost.
        AtomicReference<T> answer = new AtomicReference<>();
        RequestManager.getInstance().execute(request, new HttpCallback<T>() {
            @Override
            public void onSuccess(T data, String msg) {
                answer.set(data);
            }

            @Override
            public void onFailure(T data, String msg) {
                answer.set(data);
            }
        });
        idleUntil(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void photosComeByTypeInDisplayOrder() throws Exception {
        BuildPictureListDTO pictures = send(new BuildPictureRequest("2001"));
        // The album map's keys are photo types, and copying the key set keeps the map's own
        // iteration order, which must be type 1 then type 2; the second photo of type 2 is the
        // lobby.
        assertEquals(List.of("1", "2"), List.copyOf(pictures.getData().keySet()));
        assertEquals("Lobby", pictures.getData().get("2").get(1).photoName);
    }

    @Test
    public void houseTypesGroupByBedroomsAndADetailCarriesItsPhotos() throws Exception {
        // transform groups the house types into lists keyed by bedroom count; this building has 2-
        // and 3-bedroom groups.
        HashMap<Integer, List<HouseTypeItemVO>> groups = ((HouseTypeListDTO) send(new HouseTypeListApi("2001"))).transform();
        assertEquals(List.of(2, 3), List.copyOf(groups.keySet()));

        HouseTypeDetailVO detail = ((HouseTypeDetailDTO) send(new HouseTypeDetailApi("4001"))).transform();
        // The detail's photo list starts with the main picture, followed by its two extra
        // pictures.
        assertEquals(List.of("/h/4001.jpg", "/h/4001-1.jpg", "/h/4001-2.jpg"), detail.getPhotos());
        assertEquals("在售", detail.getHouseTypeStatus());
        // An unknown house-type id comes back through onFailure with code 404.
        assertEquals(404, send(new HouseTypeDetailApi("9999")).getCode());
    }

    /** A house type served without a living-room count or a name reads 0厅 and ends at its area. */
    @Test
    public void aHouseTypeWithoutLivingRoomOrNameReadsZeroAndEndsAtItsArea() throws Exception {
        // The table is the server's live JSON array, so a row added here is served to the next
        // request.
        ArrayNode layouts = StandInServer.forTests().getStore().table("buildingLayouts");
        // A deep copy of the first row, given id 4003 and stripped of its livingroom and
        // layoutName fields, so it lands in the 2-bedroom group at index 1, behind the row it was
        // copied from.
        layouts.add(((ObjectNode) layouts.get(0).deepCopy()).put("layoutId", 4003).without(List.of("livingroom", "layoutName")));
        try {
            HashMap<Integer, List<HouseTypeItemVO>> groups = ((HouseTypeListDTO) send(new HouseTypeListApi("2001"))).transform();
            // With no living-room count the name shows 0 for it, and with no layout name it ends
            // at the area text.
            assertEquals("2室0厅1卫-89.5㎡(建面)", groups.get(2).get(1).getHouseTypeName());
        } finally {
            // Removes the added row even when the assertion fails, so other tests see the table
            // unchanged.
            layouts.remove(layouts.size() - 1);
        }
    }
}
