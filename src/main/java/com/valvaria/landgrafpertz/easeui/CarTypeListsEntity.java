/*
 * Read-only tree of car types three levels deep: car_list groups CarList entries, each with an
 * image, a name and CarList1 children, which in turn list CarType id and name pairs. first_key is
 * a separate list of strings that sits beside car_list.
 */
package com.valvaria.landgrafpertz.easeui;

import java.util.List;

public class CarTypeListsEntity {
    /**
     * Two list levels, so one CarList is reached as car_list.get(group).get(index); the outer list
     * is null when never filled.
     */
    private List<List<CarList>> car_list;
    private List<String> first_key;

    public List<List<CarList>> getCar_list() {
        return car_list;
    }

    public List<String> getFirst_key() {
        return first_key;
    }

    public static class CarList {
        private String image;
        private List<CarList1> list;
        private String name;

        public String getImage() {
            return image;
        }

        public List<CarList1> getList() {
            return list;
        }

        public String getName() {
            return name;
        }
    }

    public static class CarList1 {
        private String id;
        private List<CarType> list;
        private String name;

        public String getId() {
            return id;
        }

        public List<CarType> getList() {
            return list;
        }

        public String getName() {
            return name;
        }
    }

    public static class CarType {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
