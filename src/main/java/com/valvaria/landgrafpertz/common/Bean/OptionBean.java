package com.valvaria.landgrafpertz.common.Bean;

/** One row of the home screen's period/analysis action sheets: the label shown and the type code sent to the server. */
public class OptionBean {
    private String name;
    private String type;

    public OptionBean(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
