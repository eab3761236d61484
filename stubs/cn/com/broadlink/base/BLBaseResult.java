// Stand-in for the Broadlink SDK (not served): the outcome of an SDK call; status 0 is success.
package cn.com.broadlink.base;

public class BLBaseResult {
    private int status;
    private String msg;

    public boolean succeed() {
        return status == 0;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
