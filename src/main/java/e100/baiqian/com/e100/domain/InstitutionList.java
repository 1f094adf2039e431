/*
 * Holds pagination details, all as strings, a success string and a list of institutions. Each
 * institution has an id, a name, a count, a logo, an introduce text and a list of domain strings.
 */
package e100.baiqian.com.e100.domain;

import java.util.List;

public class InstitutionList {
    public Pagination pagination;
    public String success;
    public List<InstitutionArray> institutionArray;
    /**
     * Pagination and InstitutionArray are non-static inner classes, so creating one needs an
     * enclosing InstitutionList.
     */
    public class Pagination
    {
        public String totalPage;
        public String totalCount;
        public String page;
        public String pageSize;
    }
    public class InstitutionArray
    {
        public String id;
        public String name;
        public String count;
        public List<String> domain;
        public String logo;
        public String introduce;

    }
}
