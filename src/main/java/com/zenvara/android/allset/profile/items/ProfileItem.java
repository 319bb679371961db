/*
 * Plain data for one profile question: key, display name, current answer value, the points it
 * earns, an optional description and an optional list of choices. The adapter treats an empty
 * value as unanswered.
 */
package com.zenvara.android.allset.profile.items;

import java.util.List;

public class ProfileItem {
    private String key;
    private String name;
    private String value;
    private int points;
    private String description;
    /**
     * Null or empty means the question has no choices. OptionAnswerDialog shows at most the first
     * three.
     */
    private List<String> options;

    public String getKey() {
        return key;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getPoints() {
        return points;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getOptions() {
        return options;
    }
}
