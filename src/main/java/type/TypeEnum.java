package type;

/**
 * Enumerates the fault type labels, each holding the text that getType returns for
 * TypeController.toString.
 */
public enum TypeEnum {
    //故障类型枚举
//    CORF（Φ）（谓词无故障修改）
//    TOF（谓词变换故障）
//    DORF（ϕ）（谓词双重故障修改）
//    TNF（谓词否定故障）
//    LOF（谓词逻辑运算符故障）
//    LRF（变量关系运算符故障）
//    LNF（变量逻辑运算符故障）

    ENF("ENF"), CORF("CORF"), TOF("TOF"), DORF("DORF"),
    TNF("TNF"), LOF("LOF"), LRF("LRF"), LIF("LIF"), LNF("LNF")
    , TONG("1") , SHUANG("2");


    public String type;

    private TypeEnum(String type) {
        this.type = type;
    }
    public String getType(){
        return this.type;
    }
}
