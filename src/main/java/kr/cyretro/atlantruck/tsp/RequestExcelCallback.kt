/*
 * Reports the excel upload result through the verbose log. When the FbpDevelopMode shared
 * preference is true, it also shows a short toast, posted with runOnUiThread on
 * AtlanSmart.appContext cast to Activity.
 */
package kr.cyretro.atlantruck.tsp

import android.app.Activity
import android.widget.Toast
import gsondata.fbs.excelUploadResponse
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.utils.DebugLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RequestExcelCallback: Callback<excelUploadResponse> {

    override fun onFailure(call: Call<excelUploadResponse>, t: Throwable) {
        if( AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false) ){
            (AtlanSmart.appContext as Activity).runOnUiThread {
                Toast.makeText(AtlanSmart.appContext, "엑셀업로드 실패 :: 에러\n${t.message}", Toast.LENGTH_SHORT).show()
            }
        }
        DebugLog.logVerbose(" Tsp ::: 엑셀업로드 실패 :: 에러\n${t.message}")
    }

    override fun onResponse( call: Call<excelUploadResponse>, response: Response<excelUploadResponse> ) {
        // Only HTTP 200 counts as a reply here, so other 2xx codes such as 201 go to the failure
        // branch and toast their code.
        if( response.code() == 200 ){
            // The ?. chain yields null for a missing body or status, and null never equals 0, so
            // such replies log nothing.
            val tempExcelSaveResult : Int? = response.body()?.status?.code
            if( tempExcelSaveResult == 0 ) {
                DebugLog.logVerbose(" Tsp ::: excel 업로드 성공")
            }
        }else{
            if( AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false) ){
                (AtlanSmart.appContext as Activity).runOnUiThread {
                    Toast.makeText(AtlanSmart.appContext, "엑셀업로드 실패 :: http fail\n${response.code()}", Toast.LENGTH_SHORT).show()
                }
            }
            DebugLog.logVerbose(" Tsp ::: 엑셀업로드 실패 :: http fail ${response.code()}")
        }
    }
}
