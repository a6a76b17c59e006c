package com.fenririo.periodtracker.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One weight record: the day it was saved for (as formatted text) and the weight in kg (as text).
 */
@Entity
public class WeightRoomModel {

    @PrimaryKey(autoGenerate = true)
    private int weight_id;

    private String weight_date;

    private String weight;

    public WeightRoomModel(String weight_date, String weight) {
        this.weight_date = weight_date;
        this.weight = weight;
    }

    public int getWeight_id() {
        return weight_id;
    }

    public void setWeight_id(int weight_id) {
        this.weight_id = weight_id;
    }

    public String getWeight_date() {
        return weight_date;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
