/*
 * Holds one survey question (a numeric id, its display text and its answer options) and builds the
 * fixed question sets the survey uses. Each getX builder makes a new instance through the (id,
 * question) constructor and then fills it with addAnswer, which creates the answer list on first
 * use. The builders never read or change the object they are called on, so any instance, including
 * one from the no-argument constructor, can be used to get them. Answer ids other than the shared
 * 0 placeholder are distinct across all builders, so a selected answer id alone identifies the
 * option and its question.
 */
package com.elratia.perakende.mobilislem.nmodel;

import java.util.ArrayList;
import java.util.List;

public class SurveyQuestionModel {
    private int id;
    private String question;
    /**
     * Stays null until the first addAnswer or setAnswers call, so getAnswers returns null for a
     * question with no options.
     */
    private List<SurveyQuestionAnswerModel> answers;

    public SurveyQuestionModel() {
    }

    /**
     * Creates the ArrayList lazily, then appends in call order, so the builders' call order is the
     * option order. Duplicates are not checked.
     */
    public void addAnswer(SurveyQuestionAnswerModel answer) {
        if (this.answers == null) {
            this.answers = new ArrayList<>();
        }
        this.answers.add(answer);
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes alter this question. It is
     * null if no answer was ever added or set.
     */
    public List<SurveyQuestionAnswerModel> getAnswers() {
        return answers;
    }

    /**
     * Like most builders here, this one puts answer id 0 ("Seçim Yapınız") first as an entry with
     * no real choice. Real options follow with ids 1 and 2.
     */
    public SurveyQuestionModel getBuildingType() {
        SurveyQuestionModel model = new SurveyQuestionModel(1, "Bina Tipi");
        model.addAnswer(new SurveyQuestionAnswerModel(0, "Seçim Yapınız"));
        model.addAnswer(new SurveyQuestionAnswerModel(1, "Ev"));
        model.addAnswer(new SurveyQuestionAnswerModel(2, "İş Yeri"));
        return model;
    }

    /**
     * Unlike the single-choice builders, this one has no id 0 placeholder entry. Its ids run from
     * 46 to 62.
     */
    public SurveyQuestionModel getElectricDevice() {
        SurveyQuestionModel model = new SurveyQuestionModel(11, "Elektrikli Cihazlar");

        model.addAnswer(new SurveyQuestionAnswerModel(46, "Elektrikli Ocak"));
        model.addAnswer(new SurveyQuestionAnswerModel(47, "Elektrikli Fırın"));
        model.addAnswer(new SurveyQuestionAnswerModel(48, "Mikro Dalga Fırın"));
        model.addAnswer(new SurveyQuestionAnswerModel(49, "Kahve/Çay Makinesi"));
        model.addAnswer(new SurveyQuestionAnswerModel(50, "Tost Makinesi"));
        model.addAnswer(new SurveyQuestionAnswerModel(51, "Aspiratör"));
        model.addAnswer(new SurveyQuestionAnswerModel(52, "Buzdolabı"));
        model.addAnswer(new SurveyQuestionAnswerModel(53, "Bulaşık Makinesi"));
        model.addAnswer(new SurveyQuestionAnswerModel(54, "Kettle (Elektrikli Su Isıtıcısı)"));
        model.addAnswer(new SurveyQuestionAnswerModel(56, "Klima"));
        model.addAnswer(new SurveyQuestionAnswerModel(57, "Fön Makinesi"));
        model.addAnswer(new SurveyQuestionAnswerModel(58, "Televizyon"));
        model.addAnswer(new SurveyQuestionAnswerModel(59, "Bilgisayar"));
        model.addAnswer(new SurveyQuestionAnswerModel(60, "Cep Telefonu Şarj Cihazı"));
        model.addAnswer(new SurveyQuestionAnswerModel(61, "Çamaşır Makinesi"));
        model.addAnswer(new SurveyQuestionAnswerModel(62, "Çamaşır Kurutma Makinesi"));
        return model;
    }

    /**
     * This builder also has no placeholder entry and uses answer ids 40 to 45.
     */
    public SurveyQuestionModel getHeatingType() {
        SurveyQuestionModel model = new SurveyQuestionModel(9, "Isınma Tipi");
        model.addAnswer(new SurveyQuestionAnswerModel(40, "Kombi"));
        model.addAnswer(new SurveyQuestionAnswerModel(41, "Termosifon"));
        model.addAnswer(new SurveyQuestionAnswerModel(42, "Merkezi"));
        model.addAnswer(new SurveyQuestionAnswerModel(43, "Klimalı"));
        model.addAnswer(new SurveyQuestionAnswerModel(44, "Pay Ölçer"));
        model.addAnswer(new SurveyQuestionAnswerModel(45, "Soba"));
        return model;
    }

    /**
     * Its labels match the first workplace-size labels but use other ids. For example, "0-40 m2"
     * is id 29 here and id 34 in getWorkPlaceSize, so the id, not the label, tells which question
     * was answered.
     */
    public SurveyQuestionModel getHomeSize() {
        SurveyQuestionModel model = new SurveyQuestionModel(7, "Evin Büyüklüğü");
        model.addAnswer(new SurveyQuestionAnswerModel(0, "Seçim Yapınız"));
        model.addAnswer(new SurveyQuestionAnswerModel(29, "0-40 m2"));
        model.addAnswer(new SurveyQuestionAnswerModel(30, "40-75 m2"));
        model.addAnswer(new SurveyQuestionAnswerModel(31, "75-100 m2"));
        model.addAnswer(new SurveyQuestionAnswerModel(32, "100-150 m2"));
        model.addAnswer(new SurveyQuestionAnswerModel(33, "150+ m2"));
        return model;
    }

    public SurveyQuestionModel getHouseType() {
        SurveyQuestionModel model = new SurveyQuestionModel(3, "Konut Tipi");
        model.addAnswer(new SurveyQuestionAnswerModel(0, "Seçim Yapınız"));
        model.addAnswer(new SurveyQuestionAnswerModel(3, "Apartman Dairesi"));
        model.addAnswer(new SurveyQuestionAnswerModel(4, "Rezidans"));
        model.addAnswer(new SurveyQuestionAnswerModel(5, "Villa"));
        model.addAnswer(new SurveyQuestionAnswerModel(6, "Diğer"));
        return model;
    }

    public int getId() {
        return id;
    }

    /**
     * The ids are not the counts. For example, the label "2" has answer id 15 and "5+" has id 18,
     * so code that reads a selection must use the label to get the number.
     */
    public SurveyQuestionModel getPeopleLiving() {
        SurveyQuestionModel model = new SurveyQuestionModel(4, "Evinizde Yaşayan Kişi Sayısı");
        model.addAnswer(new SurveyQuestionAnswerModel(0, "Seçim Yapınız"));
        model.addAnswer(new SurveyQuestionAnswerModel(13, "0"));
        model.addAnswer(new SurveyQuestionAnswerModel(14, "1"));
        model.addAnswer(new SurveyQuestionAnswerModel(15, "2"));
        model.addAnswer(new SurveyQuestionAnswerModel(16, "3"));
        model.addAnswer(new SurveyQuestionAnswerModel(17, "4"));
        model.addAnswer(new SurveyQuestionAnswerModel(18, "5+"));
        return model;
    }

    public String getQuestion() {
        return question;
    }

    public SurveyQuestionModel getRoomCount() {
        SurveyQuestionModel model = new SurveyQuestionModel(6, "Oda Sayısı");
        model.addAnswer(new SurveyQuestionAnswerModel(0, "Seçim Yapınız"));
        model.addAnswer(new SurveyQuestionAnswerModel(23, "Stüdyo (1+0)"));
        model.addAnswer(new SurveyQuestionAnswerModel(24, "1+1"));
        model.addAnswer(new SurveyQuestionAnswerModel(25, "2+1"));
        model.addAnswer(new SurveyQuestionAnswerModel(26, "3+1"));
        model.addAnswer(new SurveyQuestionAnswerModel(27, "4+1"));
        model.addAnswer(new SurveyQuestionAnswerModel(28, "Daha fazla"));
        return model;
    }

    public SurveyQuestionModel getWorkPlaceSize() {
        SurveyQuestionModel model = new SurveyQuestionModel(8, "İş Yeri Büyüklüğü");
        model.addAnswer(new SurveyQuestionAnswerModel(0, "Seçim Yapınız"));
        model.addAnswer(new SurveyQuestionAnswerModel(34, "0-40 m2"));
        model.addAnswer(new SurveyQuestionAnswerModel(35, "40-75 m2"));
        model.addAnswer(new SurveyQuestionAnswerModel(36, "75-100 m2"));
        model.addAnswer(new SurveyQuestionAnswerModel(37, "100-150 m2"));
        model.addAnswer(new SurveyQuestionAnswerModel(38, "150-250 m2"));
        model.addAnswer(new SurveyQuestionAnswerModel(39, "250+ m2"));
        return model;
    }

    /**
     * Uses the same question id 3 as getHouseType, so the question id alone doesn't tell the two
     * apart. The answer ids 7 to 12 do.
     */
    public SurveyQuestionModel getWorkPlaceType() {
        SurveyQuestionModel model = new SurveyQuestionModel(3, "İş Yeri Tipi");
        model.addAnswer(new SurveyQuestionAnswerModel(0, "Seçim Yapınız"));
        model.addAnswer(new SurveyQuestionAnswerModel(7, "Dükkan & Mağaza (KamuveÖzelHiz.Sekt.ileDiğ)"));
        model.addAnswer(new SurveyQuestionAnswerModel(8, "Ofis & Büro (KamuveÖzelHiz.Sekt.ileDiğ)"));
        model.addAnswer(new SurveyQuestionAnswerModel(9, "Fabrika / İmalathane"));
        model.addAnswer(new SurveyQuestionAnswerModel(10, "AVM / İş Merkezi (KamuveÖzelHiz.Sekt.ileDiğ)"));
        model.addAnswer(new SurveyQuestionAnswerModel(11, "Komple Bina (KamuveÖzelHiz.Sekt.ileDiğ)"));
        model.addAnswer(new SurveyQuestionAnswerModel(12, "KamuveÖzelHiz.Sekt.ileDiğ - Diğer"));
        return model;
    }

    /**
     * The answer ids 19 to 22 follow straight on from getPeopleLiving's 13 to 18.
     */
    public SurveyQuestionModel getWorkingCount() {
        SurveyQuestionModel model = new SurveyQuestionModel(5, "Çalışan Sayısı");
        model.addAnswer(new SurveyQuestionAnswerModel(0, "Seçim Yapınız"));
        model.addAnswer(new SurveyQuestionAnswerModel(19, "0-9"));
        model.addAnswer(new SurveyQuestionAnswerModel(20, "10-49"));
        model.addAnswer(new SurveyQuestionAnswerModel(21, "49-250"));
        model.addAnswer(new SurveyQuestionAnswerModel(22, "250+"));
        return model;
    }

    /**
     * Keeps the given list reference, so a later addAnswer appends to the caller's list rather
     * than to a new one.
     */
    public void setAnswers(List<SurveyQuestionAnswerModel> answers) {
        this.answers = answers;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    /**
     * Leaves answers null. The builders call addAnswer right after this to fill it.
     */
    public SurveyQuestionModel(int id, String question) {
        this.id = id;
        this.question = question;
    }
}
