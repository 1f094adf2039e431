/*
 * Pairs a question with its answer. images starts as an empty list ready for adding, while ans1
 * and ans2 stay null until set.
 */
package e100.baiqian.com.e100.domain;

import java.util.ArrayList;
import java.util.List;

public class QuestionAndAnswer {
    /**
     * The constructor takes the question first, then the answer.
     */
    public QuestionAndAnswer(String question, String answer) {
        this.answer = answer;
        this.question = question;
    }

    public List<Integer> images = new ArrayList<>();
    public String answer;
    public String question;
    public String ans1;
    public String ans2;
}
