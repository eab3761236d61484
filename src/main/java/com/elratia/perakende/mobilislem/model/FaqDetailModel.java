/*
 * Flattens result.answers from a JSON string into one list of FaqDetailVo. answers is an array of
 * arrays, and each object in each inner array becomes one entry holding its question, answer and
 * subCategoryId.
 */
package com.elratia.perakende.mobilislem.model;

import com.elratia.perakende.mobilislem.vo.FaqDetailVo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FaqDetailModel {
		
	public ArrayList<FaqDetailVo> GetFaq(String valueResult) {

        ArrayList<FaqDetailVo> oDetailVoList = new ArrayList<>();
        JSONObject jsonRootObject;
        try {
            jsonRootObject = new JSONObject(valueResult);
            JSONObject jsonresultObject = jsonRootObject.getJSONObject("result");
            JSONArray jsonArray = jsonresultObject.getJSONArray("answers");

			for (int i = 0; i < jsonArray.length(); i++) {
				// optJSONArray returns null for an element that is not an array. The length call
				// on the next line then throws, and the catch turns this into an early return of
				// the entries gathered so far.
				JSONArray arr = jsonArray.optJSONArray(i);

				for (int j = 0; j < arr.length(); j++) {
					JSONObject jsonObject = arr.getJSONObject(j);
					FaqDetailVo oFaqDetailVo = new FaqDetailVo();
					oFaqDetailVo.setQuestion(jsonObject.optString("question"));
					oFaqDetailVo.setAnswer(jsonObject.optString("answer"));
					// A missing subCategoryId becomes 0.
					oFaqDetailVo.setSubCategoryId(jsonObject.optInt("subCategoryId"));
					oDetailVoList.add(oFaqDetailVo);
				}

			}

		} catch (Exception ex) {
            ex.printStackTrace();
        }
        return oDetailVoList;
    }
}
