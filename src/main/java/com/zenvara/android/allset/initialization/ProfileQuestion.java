/*
 * Holds one questionnaire step and the user's answer to it. A question with options is answered by
 * index in selectedOption; one with a hint is answered by text in value. id and questionCount
 * drive the counter and the first and last button states in the question view. key names the user
 * field the answer is written to.
 */
package com.zenvara.android.allset.initialization;

import java.util.List;

public class ProfileQuestion {
    private int id;
    private String title;
    private int questionCount;
    /**
     * Null for text questions; when present, the view needs at least two entries and shows at most
     * three.
     */
    private List<String> options;
    private int points;



    /**
     * -1 means no option chosen; otherwise an index into options.
     */
    private int selectedOption = -1;
    private String hint;
    private String description;
    /**
     * The typed answer, also used to prefill the input when the question is shown again.
     */
    private String value;
    private String key;

    public String getKey() {
        return key;
    }

    public void setSelectedOption(int selectedOption) {
        this.selectedOption = selectedOption;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public int getId() {
        return id;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSelectedOption() {
        return selectedOption;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getOptions() {
        return options;
    }

    public String getHint() {
        return hint;
    }

    public String getDescription() {
        return description;
    }

    public int getPoints() {
        return points;
    }
}
