/*
 * Copies EXIF metadata from one JPEG into another without re-encoding the destination image. Both
 * files' metadata is loaded as TIFF output sets, each source directory is matched to a destination
 * directory of the same type, and each source field replaces or removes the destination's field.
 * The merged set and the destination's image data are written to a temp file, which then takes the
 * destination's name. Read, write and I/O exceptions are printed and reported as false.
 */
package com.elbenex.proandroidapp.utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.apache.sanselan.ImageReadException;
import org.apache.sanselan.ImageWriteException;
import org.apache.sanselan.Sanselan;
import org.apache.sanselan.common.IImageMetadata;
import org.apache.sanselan.formats.jpeg.JpegImageMetadata;
import org.apache.sanselan.formats.jpeg.exifRewrite.ExifRewriter;
import org.apache.sanselan.formats.tiff.TiffImageMetadata;
import org.apache.sanselan.formats.tiff.constants.TagInfo;
import org.apache.sanselan.formats.tiff.write.TiffOutputDirectory;
import org.apache.sanselan.formats.tiff.write.TiffOutputField;
import org.apache.sanselan.formats.tiff.write.TiffOutputSet;

public class ExifUtils {
    /**
     * Returns false on a byte-order mismatch, a caught exception or a failed rename; a null
     * tagsExclude excludes nothing.
     */
    public static boolean copyExifData(File jpegImageFileSrc, File jpegImageFileDst, List<TagInfo> tagsExclude) {
        OutputStream os = null;
        File dst = null;
        try {
            // The rewritten image goes to a ".tmp" file next to the destination. The finally block
            // deletes that file when it is still present, unless it is the only copy of the image left.
            String tempImagePath = jpegImageFileDst.getAbsolutePath() + ".tmp";
            dst = new File(tempImagePath);
            // 73 is 'I', the Intel (little endian) byte order
            TiffOutputSet outputSetSrc = ExifUtils.getSanselanOutputSet(jpegImageFileSrc, 73);

            // The source's byte order is the default, so a destination without EXIF gets an empty
            // set in that order and passes the check below.
            TiffOutputSet outputSetDst = ExifUtils.getSanselanOutputSet(jpegImageFileDst, outputSetSrc.byteOrder);

            // Only a destination whose existing EXIF uses the other byte order gets here, and no
            // temp file exists yet to clean up.
            if (outputSetSrc.byteOrder != outputSetDst.byteOrder) {
                return false;
            } else {
                outputSetDst.getOrCreateExifDirectory();
                List<?> directoriesSrc = outputSetSrc.getDirectories();
                for (int i = 0; i < directoriesSrc.size(); i++) {
                    TiffOutputDirectory tdSrc = (TiffOutputDirectory) directoriesSrc.get(i);
                    // Directories are paired by type. Null means a new directory could not be
                    // added, so that directory's fields are skipped.
                    TiffOutputDirectory tdDst = ExifUtils.getOrCreateExifDirectory(outputSetDst, tdSrc);

                    if (tdDst == null) {
                        continue;
                    }

                    List<?> fieldsSrc = tdSrc.getFields();
                    for (int j = 0; j < fieldsSrc.size(); j++) {
                        TiffOutputField tfSrc = (TiffOutputField) fieldsSrc.get(j);
                        // An excluded tag is also dropped from the destination, so the result
                        // keeps neither file's value. For example, an excluded tag present in both
                        // files ends up absent.
                        if (tagsExclude != null && tagsExclude.contains(tfSrc.tagInfo)) {
                            tdDst.removeField(tfSrc.tagInfo);
                        } else {
                            // Removing first leaves the destination with the source's field in
                            // place of its own.
                            tdDst.removeField(tfSrc.tagInfo);
                            tdDst.add(tfSrc);
                        }
                    }
                }

                os = new BufferedOutputStream(new FileOutputStream(dst));
                // The destination file is read as the image source while the output goes to the
                // temp file, so it cannot be overwritten in place.
                new ExifRewriter().updateExifMetadataLossless(jpegImageFileDst, os, outputSetDst);
                os.close();
                // Clearing os keeps the finally block from closing the stream a second time.
                os = null;

                // The destination is deleted first so the renamed temp file can take its name.
                if (jpegImageFileDst.delete()) {
                    if (!dst.renameTo(jpegImageFileDst)) {
                        // The temp file now holds the only copy of the image, so it is kept.
                        dst = null;
                        return false;
                    }
                }
            }
            return true;
        } catch (ImageReadException e) {
            e.printStackTrace();
        } catch (ImageWriteException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {

                }
            }

            // Removes a temp file left by a failure during or after writing.
            if (dst != null && dst.exists()) {
                dst.delete();
            }
        }
        return false;
    }

    /**
     * Returns the file's EXIF as an output set, or an empty set when there is none. The empty set
     * uses the EXIF header's byte order if EXIF was read, otherwise defaultByteOrder. Metadata
     * that is not JpegImageMetadata fails the cast.
     */
    private static TiffOutputSet getSanselanOutputSet(File jpegImageFile, int defaultByteOrder) throws IOException,
            ImageReadException, ImageWriteException {
        TiffImageMetadata exif = null;
        TiffOutputSet outputSet = null;
        IImageMetadata metadata = Sanselan.getMetadata(jpegImageFile);
        JpegImageMetadata jpegMetadata = (JpegImageMetadata) metadata;
        if (null != jpegMetadata) {
            exif = jpegMetadata.getExif();
            if (null != exif) {
                outputSet = exif.getOutputSet();
            }
        }

        if (null == outputSet) {
            outputSet = new TiffOutputSet(exif != null ? exif.contents.header.byteOrder : defaultByteOrder);
        }
        return outputSet;
    }

    /**
     * Returns the set's directory with the same type as outputDirectory, adding an empty one if
     * there is none, or null when adding throws.
     */
    private static TiffOutputDirectory getOrCreateExifDirectory(TiffOutputSet outputSet,
            TiffOutputDirectory outputDirectory) {
        TiffOutputDirectory exifDirectory = outputSet.findDirectory(outputDirectory.type);
        if (null == exifDirectory) {
            exifDirectory = new TiffOutputDirectory(outputDirectory.type);
            try {
                outputSet.addDirectory(exifDirectory);
            } catch (ImageWriteException e) {
                exifDirectory = null;
            }
        }
        return exifDirectory;
    }
}
