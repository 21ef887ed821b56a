/*
 * Records up to two fault types, filling faultType1 first and then faultType2. Once both are set,
 * only CORF or DORF may overwrite the second. isFull and toString read the same two fields, and
 * toString prints them joined by "+".
 */
package type;

public class TypeController {
    //用来存储两个故障类型（若发生单条件故障，则为重复故障）
    private TypeEnum faultType1 = null;
    private TypeEnum faultType2 = null;


    //单条件故障设置
    public void setFaultType(TypeEnum faultType) throws RuntimeException {
        // A later call never replaces faultType1; for example, setting LOF and then TNF gives
        // LOF+TNF.
        if (faultType1 == null) {
            faultType1 = faultType;
        } else if (faultType2 == null) {
            faultType2 = faultType;
            //后续备份虚警矫正
        } else {
            // With both slots taken, any type other than CORF or DORF is silently dropped.
            if (faultType.equals(TypeEnum.CORF)) {
                faultType2 = TypeEnum.CORF;
            }
            if (faultType.equals(TypeEnum.DORF)) {
                faultType2 = TypeEnum.DORF;
            }
        }
    }


    //多条件故障设置，times为0时不做任何设置
    public void setFaultType(TypeEnum faultType, int times) {
        if (times == 0) {
            return;
        }
        if (times > 1) {
            //多条件故障则将两个故障均设置成同一个故障类型
            if (faultType1 == null) {
                faultType1 = faultType;
                faultType2 = faultType;
                //进行备份虚警矫正
            } else if (faultType2 == null) {
                // If only faultType1 is set, the multi-condition type fills just the second slot.
                faultType2 = faultType;
            } else {
                if (faultType.equals(TypeEnum.CORF)) {
                    faultType2 = TypeEnum.CORF;
                }
                if (faultType.equals(TypeEnum.DORF)) {
                    faultType2 = TypeEnum.DORF;
                }
                return;
            }
        }
        //单条件故障调用单条件故障设置函数
        else {
            setFaultType(faultType);
        }
    }

    //仍有故障类型未设置时返回true
    public boolean isFull() {
        // True means at least one slot is still empty.
        return faultType1 == null || faultType2 == null;
    }

    @Override
    public String toString() {
        // When only the first slot is set it is repeated, so LOF alone prints LOF+LOF.
        if (faultType2 == null) {
            return faultType1.getType() + "+" + faultType1.getType();

        } else
            return faultType1.getType() + "+" + faultType2.getType();
    }
}
