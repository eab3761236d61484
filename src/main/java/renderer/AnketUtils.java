/*
 * Static helpers the survey screens use to test a collection for emptiness, to tell whether any
 * question in a set of groups was answered, and to turn one question into a text and answer pair
 * for display. Both the answered test and the pair builder apply the rule of
 * AnketRenderers.isRenderable: typed text for type 6, the selected flag otherwise.
 */
package renderer;

import android.text.TextUtils;
import android.util.Pair;

import com.elratia.perakende.mobilislem.nmodel.AnketQuestionGroup;
import com.elratia.perakende.mobilislem.nmodel.AnketQuestionsItem;
import com.elratia.perakende.mobilislem.nmodel.AnswersItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Helpers for the survey (anket) screens.
 */
public final class AnketUtils {

    private AnketUtils() {
    }

    /**
     * True for a null or empty list.
     */
    public static boolean isEmpty(Collection<?> items) {
        return items == null || items.isEmpty();
    }

    /**
     * True once any question of the groups has an answer, i.e. the survey part has been filled in.
     */
    public static boolean isAnswered(List<AnketQuestionGroup> groups) {
        if (groups == null) {
            return false;
        }
        // Stops at the first answered question, so a list of groups with no answered question
        // gives false.
        for (AnketQuestionGroup group : groups) {
            for (AnketQuestionsItem question : group.getQuestions()) {
                if (AnketRenderers.isRenderable(question)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The question's text and its answer: the text typed in for a free-text question (type 6),
     * else the picked choices, separated by commas.
     */
    public static Pair<String, String> getQuestionAndAnswer(AnketQuestionsItem question) {
        List<String> answers = new ArrayList<>();
        if (question.getAnswers() != null) {
            for (AnswersItem answer : question.getAnswers()) {
                if (question.getType() == 6 ? !TextUtils.isEmpty(answer.getText()) : answer.isIsSelected()) {
                    // A choice question contributes each picked choice's own text, so picking A
                    // and B joins to "A, B" below. With nothing picked the answer part is an empty
                    // string, while the question text is still returned.
                    answers.add(answer.getText());
                }
            }
        }
        return new Pair<>(question.getText(), TextUtils.join(", ", answers));
    }
}
