/*
 * Decides whether one survey question counts as answered and so is listed by the survey view.
 * AnketUtils.isAnswered calls it for every question of the groups it is given.
 */
package renderer;

import android.text.TextUtils;

import com.elratia.perakende.mobilislem.nmodel.AnketQuestionsItem;
import com.elratia.perakende.mobilislem.nmodel.AnswersItem;

/**
 * Rules of the survey view's question renderers.
 */
public final class AnketRenderers {

    private AnketRenderers() {
    }

    /**
     * Whether the survey view shows the question: only answered ones are listed. A free-text
     * question (type 6) is answered when its text is not empty, any other when a choice is picked.
     */
    public static boolean isRenderable(AnketQuestionsItem question) {
        // A null answer list means there is nothing to show, so the question is skipped whatever
        // its type.
        if (question.getAnswers() == null) {
            return false;
        }
        for (AnswersItem answer : question.getAnswers()) {
            if (question.getType() == 6 ? !TextUtils.isEmpty(answer.getText()) : answer.isIsSelected()) {
                return true;
            }
        }
        return false;
    }
}
