/*
 * Describes one file by name, size and URL, all given to the constructor. Each setter returns the
 * same instance, so changes can be chained, as in new FileBody(a, b, c).setFileUrl(d).
 */
package com.cydanix.pust.mode.bean;

/**
 * @desc 文件实体
 */

public class FileBody {
    private String fileName;
    /**
     * The size is a String, so no unit, range or numeric check is applied to it here.
     */
    private String fileSize;
    private String fileUrl;

    public FileBody(String fileName, String fileSize, String fileUrl) {
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.fileUrl = fileUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public FileBody setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public String getFileSize() {
        return fileSize;
    }

    public FileBody setFileSize(String fileSize) {
        this.fileSize = fileSize;
        return this;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public FileBody setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
        return this;
    }
}
