package com.dalvebex.bean;

/**
 * One answer row of a course exam question, built on the device (not a server reply).
 */
public class QuestionAnswersBean {

    /** The option letter, A to E. */
    private String option;
    /** The option text. */
    private String answer;
    private boolean ischeck;
    private boolean isclick;

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public boolean isIsclick() {
        return isclick;
    }

    public void setIsclick(boolean isclick) {
        this.isclick = isclick;
    }
}
