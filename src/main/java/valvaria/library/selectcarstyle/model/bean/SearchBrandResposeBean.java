package valvaria.library.selectcarstyle.model.bean;

import java.util.List;

/**
 * Answer of searchBrand.do (code, message, data: all_brand grouped by letter and all_letter) and
 * of oauth/token, whose access_token is read from the same bean.
 */
public class SearchBrandResposeBean {
    private String code;
    private String message;
    private String access_token;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getAccess_token() {
        return access_token;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<AllBrandBean> all_brand;
        private List<String> all_letter;

        public List<AllBrandBean> getAll_brand() {
            return all_brand;
        }

        public List<String> getAll_letter() {
            return all_letter;
        }
    }
}
