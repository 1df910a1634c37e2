package kr.cyretro.atlantruck;

import static org.junit.Assert.assertEquals;

import kr.cyretro.atlantruck.model.retrofit.RetrofitServiceKT;
import kr.cyretro.atlantruck.model.retrofit.gson.CheckMyPlaceGson;
import kr.cyretro.atlantruck.model.retrofit.gson.DelMyPlaceGson;
import kr.cyretro.atlantruck.model.retrofit.gson.RegMyPlaceGson;

import org.junit.Test;
import org.junit.runner.RunWith;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubserver.StubServer;

/**
 * My places through the app's own interface and answer classes, against the server stand-in: a
 * registered place comes back in the list, an unchanged list is not sent again, a deleted one is gone.
 */
@RunWith(AppTestRunner.class)
public class MyPlaceServerTest {
    @Test
    public void registeredPlaceComesBackUntilDeleted() throws Exception {
        RetrofitServiceKT api = new Retrofit.Builder()
                .baseUrl(StubServer.startForApp().baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RetrofitServiceKT.class);

        RegMyPlaceGson reg = api.regMyPlace("driver7", "1003", "한빛주유소 용산점", "126.968", "37.529", "126.968", "37.529",
                "서울특별시 용산구 한강대로 150", "", "02-701-1234", "한강로2가 15", "1117012400", "1117012400", "", "0",
                "20240501120000", "0", "0", "3", "1714532400000", "key", "").execute().body();
        assertEquals("1", reg.getIsok());

        CheckMyPlaceGson list = api.checkMyPlace("driver7", "", "key").execute().body();
        assertEquals(1, list.getTotalitems());
        assertEquals("한빛주유소 용산점", list.getItems().get(0).getPoi_nm());
        assertEquals(3, list.getItems().get(0).getVisitcount());
        assertEquals(0, api.checkMyPlace("driver7", list.getLast_update(), "key").execute().body().getTotalitems());

        DelMyPlaceGson del = api.delMyPlace("driver7", reg.getMyplace_id(), "0", "0", "0", "key").execute().body();
        assertEquals("0", del.getTotalitems());
        assertEquals(0, api.checkMyPlace("driver7", "", "key").execute().body().getTotalitems());
    }
}
