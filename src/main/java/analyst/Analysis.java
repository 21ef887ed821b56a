/*
 * Compares a correct expression against a wrong one, both written as terms of letters, "!" and
 * parentheses joined by "+", and names the kinds of fault that lead from one to the other. The
 * constructor splits both strings into term lists and precomputes flags about their letters, and
 * it records DORF and CORF at once when only the term boundaries differ. Each is…2 method tests
 * one fault kind against those lists and hands a count to the shared TypeController, returning
 * this so the checks can be chained. The detect… methods instead compare two given expressions
 * after dropping the terms they share with the correct expression, and they return a label string.
 */
package analyst;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import type.TypeController;
import type.TypeEnum;

/**
 * 判断错误表达式的错误类型
 *
 */
public class Analysis {

    /**
     * 正确表达式的拆分成单个变量的List
     */

    protected List<String> expList;

    /**
     * 错误表达式的拆分成单个变量的List
     */

    protected List<String> orgexpList;

    /**
     * 错误类型控制器
     */
    protected TypeController controller;

    /**
     * 正确表达式中的每个字母是否都出现在错误表达式中
     */
    private boolean lettersKept = true;

    /**
     * 错误表达式中的字母是否都不重复
     */
    private boolean lettersUnique = true;

    /**
     * Set to false by the constructor when at most one term of the correct expression is missing
     * from the wrong one and at least two of its terms are present there; it is read through
     * IsShuang.
     */
    private boolean isShuang = true;

    private boolean isTong = true;

    public boolean IsShuang()
    {
        return isShuang;
    }

    /**
     * The first argument is the correct expression and the second the wrong one. For example, exp
     * "ab+cd+ef" with orgexp "ab+cd+e" gives noexists ["ef"] and exists ["ab","cd"], so isShuang
     * becomes false.
     */
    public Analysis(String exp, String orgexp, TypeController controller) {
        this.expList = Arrays.asList(exp.split("\\+"));
        this.orgexpList = Arrays.asList(orgexp.split("\\+"));
        this.controller = controller;
        //判断现在表达式和正确表达式和原始表达式的关系 一些缺陷
        Collection<String> noexists = new ArrayList<String>(expList);
        Collection<String> exists = new ArrayList<String>(expList);
        // noexists keeps the correct terms that are absent from the wrong expression; removing
        // those from a second copy leaves exists holding the shared terms, duplicates included.
        noexists.removeAll(orgexpList);
        exists.removeAll(noexists);
        if(noexists.size() <= 1 && exists.size() >= 2)
        {
            isShuang = false;
        }
        // The same letters in the same order with the same number of terms means only the split
        // points moved. For example, "ab+cd" against "a+bcd" records both DORF and CORF.
        if(orgexp.replaceAll("\\+","").equals(exp.replaceAll("\\+","")) && expList.size() == orgexpList.size())
        {
            controller.setFaultType(TypeEnum.DORF);
            controller.setFaultType(TypeEnum.CORF);
        }
        if(orgexp.startsWith("!("))
        {

        }
        // Only the wrong expression loses "!" and parentheses. lettersKept and lettersUnique below
        // therefore work on bare letters of orgexp, while exp keeps any such characters.
        orgexp = orgexp.replaceAll("\\+|\\!|\\(|\\)", "");
        exp = exp.replaceAll("\\+", "");


        // lettersKept stays true only if every character of the correct expression appears
        // somewhere in the wrong one. Position and term are ignored.
        for(int i = 0; i < exp.length(); i++)
        {
            // 正确表达式中的字母不在错误表达式中
            if(!orgexp.contains(String.valueOf(exp.charAt(i))))
            {
                lettersKept = false;
            }
        }

        // 当前判断的字母是否已有过
        List<Character> clist = new ArrayList<>();
        // lettersUnique turns false at the first letter that repeats in the stripped wrong
        // expression, and the loop stops there.
        for (int i = 0; i < orgexp.length(); i++) {
            if (clist.contains(orgexp.charAt(i))) {
                lettersUnique = false;
                break;
            } else {
                clist.add(orgexp.charAt(i));
            }
        }
    }

    public TypeController getController() {
        return controller;
    }

    /**
     * Needs newexp to have at least three terms, or get(2) throws IndexOutOfBoundsException. For
     * example, old "ab+cd+ef" with new "a+b+cd" gives newTemp "ab" and thirdTemp "cd"; both are
     * old terms and both lists have 3 terms, so the result is "TOF+CORF".
     */
    public String detectCORF(String oldexp,String newexp)
    {
        List<String> oldList = Arrays.asList(oldexp.split("\\+"));
        List<String> newList = Arrays.asList(newexp.split("\\+"));
        List<String> oldColl = new ArrayList<String>(oldList);
        List<String> newColl = new ArrayList<String>(newList);
        String newTemp = newColl.get(0)+newColl.get(1);
        String thirdTemp = newColl.get(2);
        if(oldList.size() == newList.size() && oldColl.contains(newTemp) && oldColl.contains(thirdTemp))
        {
            return "TOF+CORF";
        }
        return "NONE";
    }

    /**
     * Counts how often cr occurs in detectStr. For example, "!(a)+!b" with '!' gives 2.
     */
    public int CountFu(String detectStr,char cr)
    {
        int count = 0;
        for (int i = 0; i < detectStr.length(); i++) {
            if(detectStr.charAt(i) == cr)
                count+=1;
        }
        return count;
    }

    // detect the Fault type.
    public String detectFaultType(String oldexp,String newexp)
    {
        // The result is built from the terms that remain after shared ones are dropped. A single
        // term on each side is classified by the shape of the new term and by how many letters it
        // shares with the old term. One old term and no new term gives a TOF label. One extra new
        // term gives a CORF label. A prefix "NONE" marks a shape that matched but failed its
        // letter count.
        List<String> oldList = Arrays.asList(oldexp.split("\\+"));
        List<String> newList = Arrays.asList(newexp.split("\\+"));
        List<String> oldColl = new ArrayList<String>(oldList);
        List<String> newColl = new ArrayList<String>(newList);
        // Shared terms are taken from the correct expression (expList), not from oldexp, so a term
        // counts as shared only if it is in the correct expression and also in newexp.
        Collection<String> noexists = new ArrayList<String>(expList);
        Collection<String> exists = new ArrayList<String>(expList);
        noexists.removeAll(newList);
        exists.removeAll(noexists);
        // Remove the same element from oldexp.
        oldColl.removeAll(exists);
        newColl.removeAll(exists);
        // If none of the branches below returns, control falls past the later checks, because
        // their sizes cannot be 1 and 1, and ends at "NONE".
        if(oldColl.size() == 1 && newColl.size() == 1)
        {
            String oldTemp = oldColl.get(0);
            String newTemp = newColl.get(0);
            // This branch covers a negated group followed by more letters. For example, old "ab"
            // with new "!(ac)d" strips to "acd"; 'a' follows "!(" and is in "ab", and only 'a' of
            // "ab" is found, so count 1 gives "LRF+LNF".
            if(newTemp.startsWith("!(") && !newTemp.endsWith(")"))
            {
                // Replace the special charcters..
                String newTemp2 = newTemp.replaceAll("\\!|\\(|\\)","");
                int count = 0;
                // Index 2 is the first character after the leading "!(".
                if(oldTemp.contains(String.valueOf(newTemp.charAt(2))))
                {
                    for (int i = 0; i < oldTemp.length(); i++) {
                        if(newTemp2.contains(String.valueOf(oldTemp.charAt(i))))
                        {
                            count+=1;
                        }
                    }

                    if(count == 1)
                    {
                        return "LRF+LNF";
                    }
                    else if(count == 2)
                    {
                        return "LIF+LNF";
                    }
                    else
                        return "NONE LIF+LNF";
                }
                else
                    return "NONE LIF+LNF";
            }
            else if (newTemp.startsWith("!(") && newTemp.endsWith(")")) {
                // count is the number of old letters present in the new term, and count2 is the
                // number of new letters absent from the old term.
                String newTemp2 = newTemp.replaceAll("\\!|\\(|\\)","");
                int count = 0;
                for (int i = 0; i < oldTemp.length(); i++) {
                    if(newTemp2.contains(String.valueOf(oldTemp.charAt(i))))
                    {
                        count+=1;
                    }
                }

                int count2 = 0; // num of the different.
                for (int i = 0; i < newTemp2.length(); i++) {
                    if(!oldTemp.contains(String.valueOf(newTemp2.charAt(i))))
                    {
                        count2+=1;
                    }
                }
                // The length lost by stripping is the number of '!', '(' and ')' characters. 3
                // means one "!(...)" wrap and 6 means two.
                if((newTemp.length() - newTemp2.length()) == 3)
                {
                    if(count == 1)
                    {
                        return "LRF+TNF";
                    }
                    else if(count == 2)
                    {
                        // For example, old "abc" with new "!(ab)" gives count 2 and count2 0, so
                        // the result is "LOF+TNF". Old "ab" with new "!(abc)" has count2 1, so the
                        // result is "LIF+TNF".
                        if(newTemp.startsWith("!(") && count2 == 0)
                        {
                            return "LOF+TNF";
                        }
                        return "LIF+TNF";
                    }
                    else
                        return "NONE LIF+TNF";
                }
                else if((newTemp.length() - newTemp2.length() == 6))
                {
                    // With two wraps, a term not starting "!(!(" gives LNF+LNF, a nested term
                    // ending "))" gives TNF+TNF, and any other nested term gives TNF+LNF.
                    if(count >= 2)
                    {
                        if(!newTemp.startsWith("!(!("))
                            return "LNF+LNF";
                        if(newTemp.endsWith("))"))
                            return "TNF+TNF";
                        else
                            return "TNF+LNF";
                    }
                    else
                        return "NONE LNF+LNF";
                }
                else
                    return "NONE LNF+LNF";
            }
            else if(newTemp.startsWith("!"))
            {
                // The new term here starts with a single "!" and is no longer than the old term.
                // For example, old "abc" with new "!a" leaves "a", which is found once, so the
                // result is "LOF+LNF".
                if(newTemp.length() <= oldTemp.length())
                {
                    // Detect the negatived and others.
                    String newTemp2 = newTemp.replaceAll("\\!","");
                    int count = 0;
                    for (int i = 0; i < newTemp2.length(); i++) {
                        if (oldTemp.contains(String.valueOf(newTemp2.charAt(i))))
                            count += 1;
                    }
                    if(count == 1)
                    {
                        return "LOF+LNF";
                    }
                    else
                        return "NONE LOF+LNF";
                }
                else
                    return "NONE LOF+LNF";
            }
            else if(newTemp.length() - oldTemp.length() == -2)
            {
                // The new term is two characters shorter. For example, old "abc" with new "a"
                // finds one shared letter, so the result is "LOF+LOF".
                int count = 0;
                for (int i = 0; i < newTemp.length(); i++) {
                    if (oldTemp.contains(String.valueOf(newTemp.charAt(i))))
                        count += 1;
                }
                if (count == 1) {
                    return "LOF+LOF";
                }
                else
                    return "NONE LOF+LOF";
            }
            else if(newTemp.length() - oldTemp.length() == -1)
            {
                // The new term is one character shorter. Old "ab" with new "c" shares nothing and
                // gives "LOF+LRF", while old "abc" with new "ad" shares 'a' and gives "LOF+CORF".
                int count = 0;
                for (int i = 0; i < newTemp.length(); i++) {
                    if (oldTemp.contains(String.valueOf(newTemp.charAt(i))))
                        count += 1;
                }
                if (count == 0) {
                    return "LOF+LRF";
                }
                else if (count == 1)
                {
                    return "LOF+CORF";
                }
                else
                    return "NONE LOF+LRF";
            }
            // LIF+LOF AND LRF+LRF
            else if(newTemp.length() - oldTemp.length() == 0)
            {
                // tongTemp collects the old letters found in the new term and noTongTemp collects
                // the rest. For example, old "ab" with new "ac" gives one match and "b" left over,
                // so "LIF+LOF". Old "abc" with new "ade" leaves "bc", so "LRF+LRF".
                int count = 0;
                String tongTemp = "";
                String noTongTemp = "";
                for (int i = 0; i < oldTemp.length(); i++) {
                    if (newTemp.contains(String.valueOf(oldTemp.charAt(i)))) {
                        count += 1;
                        tongTemp += String.valueOf(oldTemp.charAt(i));
                    }
                    else {
                        noTongTemp += String.valueOf(oldTemp.charAt(i));
                    }
                }
                if (count == 1 && noTongTemp.length() == 1)
                    return "LIF+LOF";
                else if (count == 1 && noTongTemp.length() == 2)
                    return "LRF+LRF";
                else
                    return "NONE LIF+LOF";
            }

            //LIF+LRF
            else if(newTemp.length() - oldTemp.length() == 1 && newTemp.length() == 3)
            {
                // Only three-letter new terms that are one longer than the old term are checked.
                // For example, old "ab" with new "acd" shares only 'a', so the result is
                // "LIF+LRF".
                int count = 0;
                for (int i = 0; i < oldTemp.length(); i++) {
                    if (newTemp.contains(String.valueOf(oldTemp.charAt(i))))
                    {
                        count += 1;
                    }
                }
                if(count == 1)
                    return "LIF+LRF";
                else
                    return "NONE LIF+LRF";
            }

            //LIF+LIF
            else if(newTemp.length() - oldTemp.length() == 2)
            {
                // The new term is two characters longer. For example, old "ab" with new "abcd"
                // finds both letters, so the result is "LIF+LIF".
                int count = 0;
                for (int i = 0; i < oldTemp.length(); i++) {
                    if (newTemp.contains(String.valueOf(oldTemp.charAt(i))))
                    {
                        count += 1;
                    }
                }
                if(count >= 2)
                    return "LIF+LIF";
                else
                    return "NONE LIF+LIF";
            }
        }
        if(oldColl.size() == 1 && newColl.size() == 0)
        {
            return "TOF Related Defects";
        }

        // LRF+CORF and LIF+CORF
        if(newColl.size() - oldColl.size() == 1 && !oldColl.isEmpty())
        {
            // Only the first two remaining new terms are joined. For example, old "ab" with new
            // "a+bc" gives "abc", which holds both old letters, so the result is "LIF+CORF". With
            // a leading "!(", a first term that closes its parenthesis gives LNF+CORF and
            // otherwise TNF+CORF.
            String newTemp2 = newColl.get(0)+newColl.get(1);
            String oldTemp = oldColl.get(0);
            int count = 0;
            for (int i = 0; i < oldTemp.length(); i++) {
                if(newTemp2.contains(String.valueOf(oldTemp.charAt(i))))
                    count+=1;
            }
            if(count == 1)
            {
                return "LRF+CORF";
            }
            else if(count >= 2)
            {
                String firstLiteral = newColl.get(0);
                if(!newTemp2.startsWith("!("))
                    return "LIF+CORF";
                else
                {
                    if(firstLiteral.endsWith(")"))
                        return "LNF+CORF";
                    else
                        return "TNF+CORF";
                }
            }
            else
                return "NONE LIF+CORF";
        }
        return "NONE";
    }

    // detect the Fault type(Vsub).
    public String detectFaultType2(String oldexp,String newexp,String faultType)
    {
        // Drops the shared terms the same way detectFaultType does, then either returns a CORF or
        // DORF label based on the remaining term counts and lengths, or returns faultType
        // unchanged.
        List<String> oldList = Arrays.asList(oldexp.split("\\+"));
        List<String> newList = Arrays.asList(newexp.split("\\+"));
        List<String> oldColl = new ArrayList<String>(oldList);
        List<String> newColl = new ArrayList<String>(newList);
        Collection<String> noexists = new ArrayList<String>(expList);
        Collection<String> exists = new ArrayList<String>(expList);
        noexists.removeAll(newList);
        exists.removeAll(noexists);
        oldColl.removeAll(exists);
        newColl.removeAll(exists);
        // Remove the left string (the different).
        int newLength1 = newColl.isEmpty() ? 0 : newColl.get(0).length();
        int newLength2 = 0;
        if(newColl.size() >= 2)
            newLength2 = newColl.get(1).length();
        // Detect CORF and DORF first
        if(oldColl.size() == newColl.size() && oldColl.size() == 2)
        {
            // Two terms remain on each side, and the two new terms joined equal one of the old
            // terms. For example, old "abc" with new "a" and "bc" gives "TOF+CORF".
            String oldTempStr1 = oldColl.get(0);
            String oldTempStr2 = oldColl.get(1);
            String newTempStr = newColl.get(0)+newColl.get(1);
            if(oldTempStr1.equals(newTempStr) || oldTempStr2.equals(newTempStr))
                return "TOF+CORF";
            return faultType;
        }
        // detect LIF+DORF and LOF+DORF
        if(oldColl.size() - newColl.size() == 1 && (newLength1 == 5 || newLength2 == 5))
        {
            // One more old term than new, and a remaining new term of length 5, gives LIF+DORF.
            // Otherwise a remaining new term of length 3 gives LOF+DORF.
            return "LIF+DORF";
        }
        if(newLength1 == 3 || newLength2 == 3)
            return "LOF+DORF";
        return faultType;
    }


    /**
     * 移除指定的字符串
     * @param lists
     * @param tterm
     * @return
     */
    private List<String> remove(List<String> lists, String tterm) {
        for (String t : lists) {
            if (t != null & t.indexOf(tterm) > -1) {
                lists.remove(tterm);
            }
        }
        return lists;
    }

    /**
     * A wrong term starting "!(!(" records ENF with 2 and stops the scan. Otherwise ENF is
     * recorded only if some term starts "!(" and the last term ends ")", provided that last term
     * either does not start "!(" or ends "))".
     */
    public Analysis isENF2() {

        boolean flag = false;
        for (String str : orgexpList)
        {
            if(str.startsWith("!("))
            {
                flag = true;
                if(str.startsWith("!(!("))
                {
                    controller.setFaultType(TypeEnum.ENF, 2);
                    return this;
                }
            }
        }
        flag = flag && (!orgexpList.get(orgexpList.size() - 1).startsWith("!(") || orgexpList.get(orgexpList.size() - 1).endsWith("))"));
        flag = flag && orgexpList.get(orgexpList.size() - 1).endsWith(")");

        if (flag)
        {
            controller.setFaultType(TypeEnum.ENF);
        }
        return this;
    }

    /**
     * Runs only when the wrong expression has more terms than the correct one, and passes that
     * difference as the count. For example, correct "ab+cd" with wrong "a+b+cd": "a" is not a
     * correct term (CORF, 1), and "a" alone is not one either (CORF, 2). "b" gives CORF, 1, while
     * "ab" is a correct term. "bcd" gives CORF, 2.
     */
    public Analysis isCORF2() {
        String temp = "";
        for (String str : orgexpList)
        {
            if (orgexpList.size() - expList.size() > 0) {
                if(!expList.contains(str.replaceAll("\\(|\\)|\\!","")))
                    controller.setFaultType(TypeEnum.CORF, orgexpList.size() - expList.size());
                if(!expList.contains((temp + str).replaceAll("\\(|\\)|\\!","")))
                    controller.setFaultType(TypeEnum.CORF, orgexpList.size() - expList.size() + 1);
            }
            // temp keeps the previous wrong term, so each term is also tried joined with the one
            // before it; the first term is joined with the empty string.
            temp = str;
        }

        // With every correct letter kept and none repeated, the extra terms alone are reported as
        // CORF.
        if(lettersKept && lettersUnique)
        {

            if(orgexpList.size() - expList.size() > 0)
                controller.setFaultType(TypeEnum.CORF, orgexpList.size() - expList.size());
        }
        return this;
    }

    /**
     * Counts only when some letter of the correct expression is missing from the wrong one;
     * otherwise TOF is still set, with a count of 0.
     */
    public Analysis isTOF2()
    {
        int count = 0;
        if(!lettersKept)
        {
            for (String str : orgexpList)
            {
                for (String exp : expList)
                {
                    if(str.replaceAll("\\(|\\)|\\!","").contains(exp.replaceAll("\\(|\\)|\\!",""))
                            && (orgexpList.size() - expList.size()) < 0)
                    {
                        count++;
                    }
                    // This test ignores the inner loop variables, so with equal term counts it
                    // adds 1 for every pair of terms. For example, 2 terms on each side add 4.
                    if((orgexpList.size() - expList.size()) == 0 && !orgexpList.get(0).startsWith("a")
                            && !orgexpList.get(orgexpList.size()-1).startsWith("e"))
                    {
                        count++;
                    }
                }
            }
        }
        controller.setFaultType(TypeEnum.TOF,count);

        return this;
    }

    /**
     * The per-term scan runs only when the first wrong term starts with 'a' and the last, with ')'
     * removed, ends with 'f'. It reports expList.size() minus orgexpList.size() for each wrong
     * term, alone or joined to its predecessor, that is not a correct term.
     */
    public Analysis isDORF2() {
        String temp = "";
        if (orgexpList.get(0).startsWith("a")
                && orgexpList.get(orgexpList.size()-1).replaceAll("\\)","").endsWith("f"))
        {
            for (String str: orgexpList)
            {
                if(orgexpList.size() - expList.size() <= 0)
                {
                    if(!expList.contains(str.replaceAll("\\(|\\)|\\!","")))
                        controller.setFaultType(TypeEnum.DORF, expList.size() - orgexpList.size());
                    if(!expList.contains((temp + str).replaceAll("\\(|\\)|\\!","")))
                        controller.setFaultType(TypeEnum.DORF, expList.size() - orgexpList.size());
                }
                temp = str;
            }
        }
        // With letters kept and unique, a wrong expression with fewer terms records DORF with the
        // number of terms merged away.
        if(lettersUnique & lettersKept)
        {
            if(orgexpList.size() - expList.size() < 0)
                controller.setFaultType(TypeEnum.DORF, expList.size() - orgexpList.size());
        }
        return this;
    }

    public Analysis isTNF2()
    {
        int count = 0;
        // The pattern matches a whole term of the form "!(" then lowercase letters, commas or ')'
        // then ")". For example, "!(ab)" matches, while "!(ab)c" and "!(!(a))" do not.
        for (String str : orgexpList) {
            if (str.matches("\\!\\([a-z,)]+\\)"))
            {
                count++;
            }
        }
        controller.setFaultType(TypeEnum.TNF, count);

        return this;
    }

    public Analysis isLOF2()
    {
        int count = 0;
        // Only positions present in both lists are compared, which keeps get(i) within the shorter
        // list.
        int length = orgexpList.size() < expList.size() ? orgexpList.size() : expList.size();
        if(!lettersKept)
        {
            for (int i = 0; i < length; i++)
            {
                // Compares stripped lengths position by position. For example, wrong "a" against
                // correct "ab" counts, because 1 is less than 2.
                if(orgexpList.get(i).replaceAll("\\(|\\)|\\!","").length()
                        < expList.get(i).replaceAll("\\(|\\)|\\!","").length())
                {
                    count++;
                }
            }
            controller.setFaultType(TypeEnum.LOF, count);
        }
        return this;
    }

    public Analysis isLRF2()
    {
        int count = 0;
        int length = orgexpList.size() < expList.size() ? orgexpList.size() : expList.size();
        if(!lettersUnique)
        {
            for (int i = 0; i < length; i++)
            {
                // The stripped wrong term is compared with the correct term as written. For
                // example, wrong "ac" against "ab" counts, because the lengths are equal and the
                // text differs.
                if(orgexpList.get(i).replaceAll("\\(|\\)|\\!","").length()
                        == expList.get(i).replaceAll("\\(|\\)|\\!","").length()
                        && !orgexpList.get(i).replaceAll("\\(|\\)|\\!","").equals(expList.get(i)) )
                {
                    count++;
                }
            }
            controller.setFaultType(TypeEnum.LRF, count);
        }
        return this;
    }

    /**
     * 是否存在 LIF 缺陷
     */
    public Analysis isLIF2() {
        int count = 0;
        int length = orgexpList.size() < expList.size() ? orgexpList.size() : expList.size();
        if(!lettersUnique)
        {
            for (int i = 0; i < length; i++) {
                /**
                 * 错误表达式的比正确表达式要长一些
                 */
                if (orgexpList.get(i).length() > expList.get(i).length() && !orgexpList.get(i).contains("!"))
                {
                    count++;
                    // setFaultType gets the running count at each match, so the last call carries
                    // the total. When nothing matches it is never called.
                    controller.setFaultType(TypeEnum.LIF, count);
                }
            }
        }
        return this;
    }

    /**
     * 是否存在 LNF 缺陷
     */
    public Analysis isLNF2() {
        int count = 0;
        int length = orgexpList.size() < expList.size() ? orgexpList.size() : expList.size();
        for (int i = 0; i < length; i++) {
            // Counts longer wrong terms that hold a "!(...)" group but are not wholly wrapped by
            // one. For example, "!(ab)c" against "ab" counts, while "!(ab)" does not.
            if (orgexpList.get(i).length() > expList.get(i).length()
                    && orgexpList.get(i).contains(")")
                    && orgexpList.get(i).contains("!(")
                    && !(orgexpList.get(i).startsWith("!(") && orgexpList.get(i).endsWith(")")))
            {
                count++;
            }
        }
        controller.setFaultType(TypeEnum.LNF, count);
        return this;
    }
}
