/*
 * Flattens a list of AnketQuestionGroup into one list of question renderers, each built on the
 * given LinearLayout, in group order and then question order within each group. A question first
 * has to pass AnketRenderers.isRenderable, and then its type picks the renderer class. Questions
 * that fail the check or have any other type get no entry, so the result can be shorter than the
 * number of questions, and it is empty for an empty list.
 */
package com.elratia.perakende.mobilislem.fragments.anket.view;

import android.widget.LinearLayout;

import com.elratia.perakende.mobilislem.nmodel.AnketQuestionGroup;
import com.elratia.perakende.mobilislem.nmodel.AnketQuestionsItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import renderer.AnketRenderers;
import renderer.QuestionRenderer;

public final class QuestionRendererFactory {
    public static ArrayList createQuestionRenderers(List list, LinearLayout linearLayout) {
        QuestionRenderer<AnketQuestionsItem> questionRenderer;
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Iterator it2 = ((AnketQuestionGroup) it.next()).getQuestions().iterator();
            while (it2.hasNext()) {
                AnketQuestionsItem anketQuestionsItem = (AnketQuestionsItem) it2.next();
                if (AnketRenderers.isRenderable(anketQuestionsItem)) {
                    // Types 1, 2, 3 and 6 share QuestionItemRenderer, 4 gets the multi-select
                    // renderer and 5 the expanded one. For example, renderable questions of types
                    // 4, 7 and 1 yield two renderers, in that order.
                    switch (anketQuestionsItem.getType()) {
                        case 1:
                        case 2:
                        case 3:
                        case 6:
                            questionRenderer = new QuestionItemRenderer(linearLayout, anketQuestionsItem);
                            break;
                        case 4:
                            questionRenderer = new MultiSelectQuestionItemRenderer(linearLayout, anketQuestionsItem);
                            break;
                        case 5:
                            questionRenderer = new ExpandedQuestionItemRenderer(linearLayout, anketQuestionsItem);
                            break;
                        default:
                            questionRenderer = null;
                            break;
                    }
                } else {
                    questionRenderer = null;
                }
                if (questionRenderer != null) {
                    arrayList.add(questionRenderer);
                }
            }
        }
        return arrayList;
    }
}
